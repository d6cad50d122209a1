/*
 * Login response: meta carries access_token and token_type, and data carries identity and
 * is_change_pswd as ints, plus the openid and unionid Strings.
 */
package com.caldetra.fastcharge.bean;

/**
 * 登录结果：token 和身份
 */
public class LoginBean {
    private int code;
    private String message;
    private MetaBean meta;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class MetaBean {
        private String access_token;
        /**
         * token_type and access_token are separate Strings, and nothing here joins them.
         */
        private String token_type;

        public String getAccess_token() {
            return access_token;
        }

        public String getToken_type() {
            return token_type;
        }
    }

    public static class DataBean {
        private int identity;
        private int is_change_pswd;
        //微信登录未绑定手机号时（201）带回，交给绑定手机号页
        private String openid;
        /**
         * unionid comes with openid in the same DataBean, and it is null whenever the response
         * leaves it out.
         */
        private String unionid;

        public int getIdentity() {
            return identity;
        }

        public int getIs_change_pswd() {
            return is_change_pswd;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUnionid() {
            return unionid;
        }
    }
}
