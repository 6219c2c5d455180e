/*
 * Turns a running byte count into a human-readable transfer rate. Call start() first to reset the
 * clock and the placeholder text, then call update() with the bytes read so far, and read the
 * formatted rate back through getSpeed().
 */
package fr.ixvetia.app.time4dhikr;

public class SpeedMonitor {

    private long startTime;
    private long totalRead = 0;

    private final double BYTES_PER_GB = 1024 * 1024 * 1024;
    private final double BYTES_PER_MIB = 1024 * 1024;
    private final double BYTES_PER_KB = 1024;

    private final String BYTE_SUFFIX = "%.0f B/s";
    private final String KB_SUFFIX = "%.0f KB/s";
    private final String MIB_SUFFIX = "%.1f MB/s";
    private final String GB_SUFFIX = "%.2f GB/s";

    private double speed = 0;
    private String suffix;
    private String average;

    /**
     * Returns null until start() has run, and the placeholder until a non-zero update().
     */
    public String getSpeed() {
        return average;
    }

    public void start() {
        startTime = currentTime();
        totalRead = 0;
        average = "~.~ ?B/s";
    }

    public void update(final int bytes) {

        long now = currentTime();
        // Replaces the count rather than adding to it, so callers pass the running total.
        totalRead = bytes;

        if (totalRead == 0)
            return;

        long elapsedTime = (now - startTime);

        // Milliseconds are turned into bytes per second. The division is done on longs, so it
        // truncates. The max avoids dividing by zero within the same millisecond. For example,
        // 2097152 bytes over 1000 ms gives 2097152 B/s, which reaches the MiB step and shows as
        // 2.0 MB/s.
        speed = (totalRead * 1000L) / Math.max(elapsedTime, 1L);

        if (speed < BYTES_PER_KB) {
            suffix = BYTE_SUFFIX;
        } else if (speed < BYTES_PER_MIB) {
            suffix = KB_SUFFIX;
            speed /= BYTES_PER_KB;
        } else if (speed < BYTES_PER_GB) {
            suffix = MIB_SUFFIX;
            speed /= BYTES_PER_MIB;
        } else {
            suffix = GB_SUFFIX;
            speed /= BYTES_PER_GB;
        }
        average = String.format(suffix, speed);
    }

    private long currentTime() {
        return System.currentTimeMillis();
    }

}
