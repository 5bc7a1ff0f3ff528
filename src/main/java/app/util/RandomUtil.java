/*
 * Random helpers: a bounded int, a mixed digit-and-letter string and a sample of distinct ints
 * drawn from a range.
 */
package app.util;

import java.security.SecureRandom;
import java.util.Random;

/**
 * @Desc 随机数工具
 */

public class RandomUtil {
    /**
     * 获取正随机数字[0,max)
     */
    public static int randomInt(int max) {
        // nextInt(max) returns a value in [0, max) and throws IllegalArgumentException when max is
        // not positive.
        int anInt = new Random().nextInt(max);
        return Math.abs(anInt);
    }

    /**
     * 随机生成指定位数的字符串
     */
    public static String randomString(int length) {
        StringBuffer sb = new StringBuffer();
        Random rd = new SecureRandom();
        for (int i = 1; i < length + 1; i++) {
            long tempTime = rd.nextInt(Integer.MAX_VALUE);
            // The draw modulo 3 picks the character type. 0 appends a digit from 0 to 8, because
            // the char value modulo 9 is an int; 1 gives an uppercase letter and 2 a lowercase
            // letter.
            long temp = tempTime % 3;
            if (temp == 0) {
                sb.append((char) ((int) tempTime) % 9);
            } else if (temp == 1) {
                sb.append((char) (tempTime % 26 + 65));
            } else {
                sb.append((char) (tempTime % 26 + 97));
            }
        }
        return sb.toString();
    }

    /**
     * 随机抽样算法
     *
     * @param minNb 最小数字
     * @param maxNb 最大数字
     * @param sum   抽样个数
     * @return 随机抽出的数组
     */
    public static int[] randomSample(int minNb, int maxNb, int sum) {
        int conNum = maxNb - minNb + 1;
        // When maxNb is below minNb, or more values are requested than the range holds, null is
        // returned.
        if (maxNb >= minNb && sum <= conNum) {
            int[] source = new int[conNum];
            for (int i = minNb; i < minNb + source.length; i++) {
                source[i - minNb] = i;
            }
            int index = 0;
            int[] result = new int[sum];
            Random rd = new Random();
            for (int i = 0; i < result.length; i++) {
                // The picked slot is overwritten by the last live value and the live count
                // shrinks, so no value repeats; for 1..5, picking index 1 yields 2 and leaves
                // [1,5,3,4] live.
                index = Math.abs(rd.nextInt() % conNum);
                result[i] = source[index];
                source[index] = source[conNum - 1];
                conNum--;
            }
            return result;
        } else {
            return null;
        }
    }


}
