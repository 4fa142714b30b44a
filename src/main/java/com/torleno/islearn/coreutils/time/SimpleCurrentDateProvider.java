package com.torleno.islearn.coreutils.time;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Reads the device clock.
 */
public class SimpleCurrentDateProvider implements IDateProvider {

    @Override
    public Date getCurrentDate() {
        return new Date();
    }

    @Override
    public long getCurrentDateInSec() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }
}
