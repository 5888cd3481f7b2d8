/*
 * Lazily created, process-wide holder of the logged-in user. Callers set the public userInfo field
 * directly, and getUserId returns null while it is unset.
 */
package com.weldatra.paysdk.payment;

public class LoginManager {
    private static LoginManager instance;
    public UserInfo userInfo;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public String getUserId() {
        return userInfo == null ? null : userInfo.userId;
    }

    public static class UserInfo {
        private String userId;
        private String authStatus;

        public UserInfo(String userId, String authStatus) {
            this.userId = userId;
            this.authStatus = authStatus;
        }

        public String getAuthStatus() {
            return authStatus;
        }
    }
}
