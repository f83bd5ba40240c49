/*
 * Holds the user profile reply that Gson fills from the server's JSON, with errorCode and msg
 * carried in the same object as the profile fields. Every field is a String with a plain getter
 * and setter, and toString prints them all.
 */
package cn.calvito.jmwifi.bean;

public class UserInfo
{
    /**
     * Gson fills each field from the JSON key of the same name, so renaming a field, including the
     * spellings addess and wechat_openid, stops it from being read.
     */
    private String addess;
    private String age;
    /**
     * A field whose key is absent from the JSON stays null after parsing.
     */
    private String errorCode;
    private String loginname;
    private String msg;
    private String name;
    private String photo;
    private String sex;
    private String wechat_openid;

    public String getAddess()
    {
        return this.addess;
    }

    public String getAge()
    {
        return this.age;
    }

    public String getErrorCode()
    {
        return this.errorCode;
    }

    public String getLoginname()
    {
        return this.loginname;
    }

    public String getMsg()
    {
        return this.msg;
    }

    public String getName()
    {
        return this.name;
    }

    public String getPhoto()
    {
        return this.photo;
    }

    public String getSex()
    {
        return this.sex;
    }

    public String getWechat_openid()
    {
        return this.wechat_openid;
    }

    /**
     * Setters assign without checks, so any String, null included, is accepted.
     */
    public void setAddess(String addess)
    {
        this.addess = addess;
    }

    public void setAge(String age)
    {
        this.age = age;
    }

    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }

    public void setLoginname(String loginname)
    {
        this.loginname = loginname;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPhoto(String photo)
    {
        this.photo = photo;
    }

    public void setSex(String sex)
    {
        this.sex = sex;
    }

    public void setWechat_openid(String wechat_openid)
    {
        this.wechat_openid = wechat_openid;
    }

    @Override
    public String toString()
    {
        // Fields are appended in a different order from their declaration, starting with
        // loginname; StringBuilder writes a null field as the text null, so an unset value prints
        // as 'null' in quotes.
        StringBuilder builder = new StringBuilder();
        builder.append("UserInfo{loginname='");
        builder.append(this.loginname);
        builder.append('\'');
        builder.append(", name='");
        builder.append(this.name);
        builder.append('\'');
        builder.append(", sex='");
        builder.append(this.sex);
        builder.append('\'');
        builder.append(", addess='");
        builder.append(this.addess);
        builder.append('\'');
        builder.append(", age='");
        builder.append(this.age);
        builder.append('\'');
        builder.append(", wechat_openid='");
        builder.append(this.wechat_openid);
        builder.append('\'');
        builder.append(", photo='");
        builder.append(this.photo);
        builder.append('\'');
        builder.append(", errorCode='");
        builder.append(this.errorCode);
        builder.append('\'');
        builder.append(", msg='");
        builder.append(this.msg);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
