package com.torleno.islearn.corefeature;

public final class R {
  private R() {
  }
}
