package com.torleno.islearn.coreutils.time;

import java.util.Date;

/**
 * The current date, read anew on every call.
 */
public interface IDateProvider {

    Date getCurrentDate();

    long getCurrentDateInSec();
}
