// Stand-in for net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder (MagicIndicator,
// not served): blends two ARGB colors.
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {

    private ArgbEvaluatorHolder() {
    }

    /** The color fraction of the way from startValue to endValue, each channel blended linearly. */
    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int start = (startValue >>> shift) & 0xff;
            int end = (endValue >>> shift) & 0xff;
            int channel = (int) (start + fraction * (end - start));
            result |= (channel & 0xff) << shift;
        }
        return result;
    }
}
