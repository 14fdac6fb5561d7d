/*
 * Combines a leveled wrapper around android.util.Log with a parser that turns a flat list of
 * floats into a Gradient, both driven by the single mutable level field. For logging, level is a
 * minimum priority compared against Log's numeric priorities, 3 for debug through 6 for error, and
 * getInstance lazily creates one shared instance at level 3 under a lock. For parsing, groups of
 * four floats become opaque color stops, and any trailing position/opacity pairs are merged in to
 * give each stop an alpha. parse both reads level as the color-stop count, with -1 meaning derive
 * it, and may overwrite it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public final class WorkLogger implements Logger4, Logger2 {
    /**
     * Set once by getInstance and returned on every later call.
     */
    public static volatile WorkLogger instance;
    public static final Object lock = new Object();
    /**
     * Logging threshold and, inside parse, the color-stop count; the no-arg constructor leaves it
     * 0, so every message passes the logging checks.
     */
    public int level;

    public WorkLogger() {
    }

    public WorkLogger(int i) {
        this.level = i;
    }

    /**
     * Builds "WM-" plus at most the first 20 characters, so the result never exceeds 23, the
     * builder's capacity; e.g. "VeryLongWorkerClassName" becomes "WM-VeryLongWorkerClassN".
     */
    public static String createTag(String str) {
        int length = str.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            str = str.substring(0, 20);
        }
        sb.append(str);
        return sb.toString();
    }

    /**
     * Every call takes the lock, so concurrent first calls still create a single instance, which
     * starts at level 3 and therefore logs debug and above.
     */
    public static WorkLogger getInstance() {
        WorkLogger workLogger;
        synchronized (lock) {
            if (instance == null) {
                instance = new WorkLogger(3);
            }
            workLogger = instance;
        }
        return workLogger;
    }

    @Override // unnamed.Logger2
    public int getRemoteLevel(Context context, String str, boolean z) {
        return 0;
    }

    public void debug(String str, String str2) {
        // Each logging method passes when level is at or below its own priority; e.g. level 5
        // drops debug and info but keeps warning and error.
        if (this.level <= 3) {
            Log.d(str, str2);
        }
    }

    public void debug(String str, String str2, Throwable th) {
        if (this.level <= 3) {
            Log.d(str, str2, th);
        }
    }

    public void error(String str, String str2) {
        if (this.level <= 6) {
            Log.e(str, str2);
        }
    }

    public void info(String str, String str2) {
        if (this.level <= 4) {
            Log.i(str, str2);
        }
    }

    public void warning(String str, String str2) {
        if (this.level <= 5) {
            Log.w(str, str2);
        }
    }

    @Override // unnamed.Logger2
    public int getLevel(Context context, String str) {
        return this.level;
    }

    public void error(String str, String str2, Throwable th) {
        if (this.level <= 6) {
            Log.e(str, str2, th);
        }
    }

    @Override // unnamed.Logger4
    public Object parse(JsonReader jsonReader, float f) {
        ArrayList arrayList = new ArrayList();
        boolean z = jsonReader.X() == 1;
        if (z) {
            jsonReader.a();
        }
        while (jsonReader.v()) {
            arrayList.add(Float.valueOf((float) jsonReader.L()));
        }
        // Exactly four values starting at 1.0 are rewritten into two identical color stops at 0
        // and 1, and level becomes 2; e.g. [1, .2, .4, .6] becomes [0, .2, .4, .6, 1, .2, .4, .6].
        if (arrayList.size() == 4 && ((Float) arrayList.get(0)).floatValue() == 1.0f) {
            arrayList.set(0, Float.valueOf(0.0f));
            arrayList.add(Float.valueOf(1.0f));
            arrayList.add(arrayList.get(1));
            arrayList.add(arrayList.get(2));
            arrayList.add(arrayList.get(3));
            this.level = 2;
        }
        if (z) {
            jsonReader.o();
        }
        // With level -1 the stop count is the number of full groups of four; e.g. 10 values give 2
        // stops, and the 2 leftovers form one opacity pair.
        if (this.level == -1) {
            this.level = arrayList.size() / 4;
        }
        int colorCount = this.level;
        float[] fArr = new float[colorCount];
        int[] iArr = new int[colorCount];
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        // index of the first opacity value after the color stops
        int i5;
        // Each group of four is position, red, green, blue, with channels given from 0 to 1 and
        // scaled by 255 into a fully opaque color.
        while (true) {
            i5 = this.level * 4;
            if (i2 >= i5) {
                break;
            }
            int i6 = i2 / 4;
            double floatValue = ((Float) arrayList.get(i2)).floatValue();
            int i7 = i2 % 4;
            if (i7 == 0) {
                if (i6 > 0) {
                    float f2 = fArr[i6 - 1];
                    float f3 = (float) floatValue;
                    // A position not above the previous one is replaced by its own value plus
                    // 0.01; e.g. 0.5 after 0.5 becomes 0.51.
                    if (f2 >= f3) {
                        fArr[i6] = f3 + 0.01f;
                    } else {
                        fArr[i6] = (float) floatValue;
                    }
                } else {
                    fArr[i6] = (float) floatValue;
                }
            } else if (i7 == 1) {
                i3 = (int) (floatValue * 255.0d);
            } else if (i7 == 2) {
                i4 = (int) (floatValue * 255.0d);
            } else if (i7 == 3) {
                iArr[i6] = Color.argb(255, i3, i4, (int) (floatValue * 255.0d));
            }
            i2++;
        }
        Gradient gradient = new Gradient(fArr, iArr);
        // No values past the color groups means no opacity stops, so the opaque gradient is
        // returned as is.
        if (arrayList.size() <= i5) {
            return gradient;
        }
        // The rest are (position, opacity) pairs; i5 is a multiple of 4, so even absolute indexes
        // are positions and odd ones opacities; e.g. 8 color values plus 4 more give 2 opacity
        // stops.
        int size = (arrayList.size() - i5) / 2;
        float[] fArr2 = new float[size];
        float[] fArr3 = new float[size];
        int i8 = 0;
        while (i5 < arrayList.size()) {
            if (i5 % 2 == 0) {
                fArr2[i8] = (Float) arrayList.get(i5);
            } else {
                fArr3[i8] = (Float) arrayList.get(i5);
                i8++;
            }
            i5++;
        }
        float[] fArr4 = gradient.positions;
        // With no color stops the opacity positions are used alone.
        if (fArr4.length == 0) {
            fArr4 = fArr2;
        } else if (size != 0) {
            // merge color stop and opacity stop positions, dropping duplicates
            int length = fArr4.length + size;
            // Two-pointer merge of both sorted arrays, where NaN marks an exhausted side and equal
            // positions are written once and counted in i11; e.g. colors [0, 1] and opacities [0,
            // 0.5] give [0, 0.5, 1] after trimming one slot.
            float[] fArr5 = new float[length];
            int i9 = 0;
            int i10 = 0;
            int i11 = 0;
            for (int i12 = 0; i12 < length; i12++) {
                float f4 = i9 < fArr4.length ? fArr4[i9] : Float.NaN;
                float f5 = i10 < size ? fArr2[i10] : Float.NaN;
                if (Float.isNaN(f5) || (!Float.isNaN(f4) && f4 < f5)) {
                    fArr5[i12] = f4;
                    i9++;
                } else if (Float.isNaN(f4) || (!Float.isNaN(f5) && f5 < f4)) {
                    fArr5[i12] = f5;
                    i10++;
                } else {
                    fArr5[i12] = f4;
                    i9++;
                    i10++;
                    i11++;
                }
            }
            if (i11 == 0) {
                fArr4 = fArr5;
            } else {
                fArr4 = Arrays.copyOf(fArr5, length - i11);
            }
        }
        int length2 = fArr4.length;
        int[] iArr2 = new int[length2];
        for (int i13 = 0; i13 < length2; i13++) {
            float f6 = fArr4[i13];
            // Both binary searches assume ascending arrays; a negative result encodes the
            // insertion point as -(point) - 1.
            int binarySearch = Arrays.binarySearch(fArr, f6);
            int binarySearch2 = Arrays.binarySearch(fArr2, f6);
            // Taken when the position is a color stop and is either not an opacity stop or the
            // first one; the stop's RGB is kept and only its alpha comes from the opacity stops.
            if (binarySearch >= 0 && binarySearch2 <= 0) {
                int color = iArr[binarySearch];
                if (size < 2 || f6 <= fArr2[0]) {
                    iArr2[i13] = Color.argb((int) (fArr3[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                } else {
                    int i14 = 1;
                    while (true) {
                        if (i14 >= size) {
                            Checks.unreachable("Unreachable code.");
                            return null;
                        }
                        float f7 = fArr2[i14];
                        // Scans to the first opacity stop at or after the position, or to the last
                        // one; the loop stops at size - 1, so the unreachable check isn't hit.
                        if (f7 < f6 && i14 != size - 1) {
                            i14++;
                            continue;
                        }
                        float opacity;
                        if (f7 <= f6) {
                            opacity = fArr3[i14];
                        } else {
                            float f8 = fArr2[i14 - 1];
                            // Between two opacity stops the alpha is interpolated; e.g. stops at
                            // 0.2 with opacity 0 and 0.6 with opacity 1 give 0.5 at position 0.4,
                            // so alpha 127.
                            opacity = MathHelper.lerp(fArr3[i14 - 1], fArr3[i14], (f6 - f8) / (f7 - f8));
                        }
                        iArr2[i13] = Color.argb((int) (opacity * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                        break;
                    }
                }
            } else {
                // Here the opacity is taken without interpolation from the opacity stop at or just
                // after the position, using the binary search's insertion point.
                if (binarySearch2 < 0) {
                    binarySearch2 = -(binarySearch2 + 1);
                }
                float f9 = fArr3[binarySearch2];
                // With a single color stop, or at the first stop's position, the first color is
                // used unchanged.
                if (colorCount < 2 || f6 == fArr[0]) {
                    iArr2[i13] = iArr[0];
                } else {
                    int i16 = 1;
                    while (true) {
                        if (i16 >= colorCount) {
                            Checks.unreachable("Unreachable code.");
                            return null;
                        }
                        float f10 = fArr[i16];
                        if (f10 < f6 && i16 != colorCount - 1) {
                            i16++;
                            continue;
                        }
                        // At or past the last color stop its color is used; otherwise
                        // ColorInterpolator.interpolate blends the neighboring stops by the
                        // fraction between them, e.g. position 0.75 between stops at 0.5 and 1.0
                        // gives 0.5.
                        if (i16 == colorCount - 1 && f6 >= f10) {
                            iArr2[i13] = Color.argb((int) (f9 * 255.0f), Color.red(iArr[i16]), Color.green(iArr[i16]), Color.blue(iArr[i16]));
                        } else {
                            float f11 = fArr[i16 - 1];
                            int color2 = ColorInterpolator.interpolate((f6 - f11) / (f10 - f11), iArr[i16 - 1], iArr[i16]);
                            iArr2[i13] = Color.argb((int) (f9 * 255.0f), Color.red(color2), Color.green(color2), Color.blue(color2));
                        }
                        break;
                    }
                }
            }
        }
        // Returns the merged positions, each paired with one ARGB color.
        return new Gradient(fArr4, iArr2);
    }
}
