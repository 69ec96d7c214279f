/*
 * Builds random passwords of 8 to 20 characters that always contain at least one lowercase letter,
 * uppercase letter, digit and special character. generatePassword places one of each class first,
 * fills the rest with characters from randomly chosen classes, then shuffles the list so the
 * guaranteed characters are not fixed at the front.
 */
package me.wang.omnitrack.impl;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PasswordGenerator {
    private static final String LOWERCASE = "abcdefghijklmnopqrstuvwxyz";
    private static final String UPPERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final String NUMBERS = "0123456789";
    private static final String SPECIALS = "!@#$%^&*()_+[]{}<>?/";

    /**
     * Uses a new SecureRandom on every call and picks one character uniformly from the given set.
     */
    private static char getRandomChar(String chars) {
        SecureRandom random = new SecureRandom();
        return chars.charAt(random.nextInt(chars.length()));
    }

    /**
     * 生成一个安全的随机密码
     *
     * @param length 密码的长度
     * @return 生成的密码
     */
    public static String generatePassword(int length) {
        // Both bounds are inclusive: 8 and 20 are accepted, 7 and 21 throw.
        if (length < 8 || length > 20) {
            throw new IllegalArgumentException("密码长度必须在8到20之间");
        }

        List<Character> password = new ArrayList<>();
        password.add(getRandomChar(LOWERCASE)); // 确保至少一个小写字母
        password.add(getRandomChar(UPPERCASE)); // 确保至少一个大写字母
        password.add(getRandomChar(NUMBERS));   // 确保至少一个数字
        password.add(getRandomChar(SPECIALS));  // 确保至少一个特殊字符

        // For length 8, the four fixed characters are followed by four more picks.
        SecureRandom random = new SecureRandom();

        // 填充剩余的密码长度
        for (int i = 4; i < length; i++) {
            // Each class is equally likely whatever its size, so a given digit (1/4 × 1/10 = 1/40)
            // comes up more often than a given lowercase letter (1/4 × 1/26 = 1/104).
            int category = random.nextInt(4);
            switch (category) {
                case 0:
                    password.add(getRandomChar(LOWERCASE));
                    break;
                case 1:
                    password.add(getRandomChar(UPPERCASE));
                    break;
                case 2:
                    password.add(getRandomChar(NUMBERS));
                    break;
                case 3:
                    password.add(getRandomChar(SPECIALS));
                    break;
            }
        }

        // 打乱密码字符的顺序
        Collections.shuffle(password);

        StringBuilder result = new StringBuilder();
        for (char c : password) {
            result.append(c);
        }
        return result.toString();
    }
}
