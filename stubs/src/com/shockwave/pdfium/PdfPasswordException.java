// Stand-in for the PDF viewer's native renderer (pdfium), which can't run on the JVM: the error of a
// file that needs a password, or got a wrong one.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message) {
        super(message);
    }
}
