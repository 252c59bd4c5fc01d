package com.tz.tzresource.model;

/**
 * Reply of /home/login, parsed bare (not wrapped in ResponseModel). role is kept as text in SPUtil.
 */
public class LoginResponseModel {
    private boolean status;
    private String message;
    private ContentBean content;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String role;
        private String user_name;

        public String getRole() {
            return role;
        }

        public String getUser_name() {
            return user_name;
        }
    }
}
