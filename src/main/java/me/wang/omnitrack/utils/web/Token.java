/*
 * Holds a random Base64 secret whose expiry clock starts only when active() is first called.
 * Before that, isOutOfDate() reports false.
 */
package me.wang.omnitrack.utils.web;

import java.security.SecureRandom;
import java.util.Base64;

/**
 * 生成的Token对象, 启用前长期有效.
 * 使用方法:
 * 创建: Token token = new Token(2);
 * 启用(将在2分钟后失效): token.active();
 */
public class Token {
    private final String token;
    private final long time;
    private long usedUntil = 0;  // 这里将持有Token使用的到期时间

    public Token(long t) {
        this.token = generateSecretKey();
        // Converts minutes to milliseconds: new Token(2) gives 120000.
        this.time = t * 60 * 1000;  // 转换成毫秒
    }

    public void active() {
        if (this.usedUntil == 0) {
            // Later calls leave usedUntil unchanged, so calling active() again cannot extend the
            // lifetime.
            this.usedUntil = System.currentTimeMillis() + this.time;
        }
    }

    public boolean isOutOfDate() {
        return this.usedUntil != 0 && System.currentTimeMillis() > this.usedUntil;
    }

    public String getToken() {
        return token;
    }

    private String generateSecretKey() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] secretBytes = new byte[64];
        secureRandom.nextBytes(secretBytes);
        // 64 random bytes encode to 88 Base64 characters.
        return Base64.getEncoder().encodeToString(secretBytes);
    }
}
