/*
 * Keeps a ring of the five most recent byte samples and reports twice their average as the speed.
 */
package com.brarofen.download2;

import java.util.Arrays;

class SpeedCalculator {
    private int index;
    private long[] samples = new long[5];
    private long speed;

    SpeedCalculator() {
    }

    long addSample(long bytesSinceLastSample) {
        this.index++;
        this.samples[this.index % 5] = bytesSinceLastSample;
        long sum = 0;
        for (long value : this.samples) {
            sum += value;
        }
        // Before five samples have arrived, the sum is divided by the sample count: samples 100
        // and 200 give index 2, sum 300 and speed 600 / 2 = 300.
        if (this.index < 5) {
            this.speed = (sum * 2) / ((long) this.index);
        } else {
            this.speed = (sum * 2) / 5;
        }
        return this.speed;
    }

    void reset() {
        Arrays.fill(this.samples, 0);
        this.index = 0;
        this.speed = 0;
    }
}
