// Stands in for the AWS SDK's CognitoCachingCredentialsProvider (aws-android-sdk-core): the Cognito identity service
// that it signs in to can't be had here. Like the service does for a guest of an identity pool, it gives the pool's
// identity in the region temporary session credentials, new ones once they expire, and keeps them in between.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;

public class CognitoCachingCredentialsProvider implements AWSCredentialsProvider {
    private static final long LIFETIME_MILLIS = 60 * 60 * 1000L;
    private final SecureRandom random = new SecureRandom();
    private final String identityId;
    private AWSSessionCredentials credentials;
    private long expiresAt;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.identityId = region.getName() + ":"
                + UUID.nameUUIDFromBytes((context.getPackageName() + "/" + identityPoolId).getBytes(StandardCharsets.UTF_8));
    }

    public String getIdentityId() {
        return identityId;
    }

    @Override
    public synchronized AWSSessionCredentials getCredentials() {
        if (credentials == null || System.currentTimeMillis() >= expiresAt) refresh();
        return credentials;
    }

    @Override
    public synchronized void refresh() {
        credentials = new BasicSessionCredentials("ASIA" + token(8).toUpperCase(), token(20), token(32));
        expiresAt = System.currentTimeMillis() + LIFETIME_MILLIS;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
