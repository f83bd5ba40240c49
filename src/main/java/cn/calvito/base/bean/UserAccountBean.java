/*
 * Plain serializable holder for an account's email string and password string, with getters,
 * setters and a toString that prints both fields.
 */
package cn.calvito.base.bean;

import java.io.Serializable;

public class UserAccountBean implements Serializable {
    private String accountPwd;
    private String emailAccountStr;

    public String getAccountPwd() {
        return this.accountPwd;
    }

    public String getEmailAccountStr() {
        return this.emailAccountStr;
    }

    public void setAccountPwd(String accountPwd) {
        this.accountPwd = accountPwd;
    }

    public void setEmailAccountStr(String emailAccountStr) {
        this.emailAccountStr = emailAccountStr;
    }

    public String toString() {
        return "UserAccountBean{emailAccountStr='" + this.emailAccountStr + '\'' + ", accountPwd='" + this.accountPwd + '\'' + '}';
    }
}
