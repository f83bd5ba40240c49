/*
 * Keeps a short list of saved account entries per type as a JSON array in ShareUtils, stored under
 * the type number as a string. Reading parses the stored array element by element into
 * UserAccountBean objects; saving reads that list, either updates the password of the entry with
 * the same email or appends the new entry, then writes the whole list back.
 */
package cn.calvito.base.utils;

import cn.calvito.base.bean.UserAccountBean;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AutoTextUtils {
    public static ArrayList<UserAccountBean> getSaveUserDate(int type){
        ArrayList<UserAccountBean> userAccountBeans=new ArrayList<>();
        String json= ShareUtils.getInstance().getString(type+"");
        Type listType=new JsonElementListToken().getType();
        // A stored value equal to ShareUtils.UNKONW is treated as no saved data and yields an
        // empty list.
        if(json.equals(ShareUtils.UNKONW)){
            return userAccountBeans;
        }else {
            ArrayList<JsonElement> jsonElementArrayList=new Gson().fromJson(json,listType);
            for(JsonElement jsonElement:jsonElementArrayList){
                UserAccountBean bean=new Gson().fromJson(jsonElement,UserAccountBean.class);
                userAccountBeans.add(bean);
            }

        }
        return userAccountBeans;
    }

    public static void saveUserData(int type, UserAccountBean userAccountBean){
        Gson gson = new Gson();
        ArrayList<UserAccountBean> userAccountBeans=getSaveUserDate(type);
        for(UserAccountBean userAccountBeanTmp:userAccountBeans){
            // The email match is exact and case-sensitive; on a match only the password changes
            // and the list order is kept.
            if(userAccountBeanTmp.getEmailAccountStr().equals(userAccountBean.getEmailAccountStr())){
                userAccountBeanTmp.setAccountPwd(userAccountBean.getAccountPwd());
                String json=gson.toJson(userAccountBeans);
                ShareUtils.getInstance().setValue(type+"",json);
                return;
            }
        }
        // At most five entries are kept: saving a sixth distinct email first evicts the oldest
        // entry at index 0.
        if(userAccountBeans.size()==5){
            userAccountBeans.remove(0);
        }
        userAccountBeans.add(userAccountBean);
        String json=gson.toJson(userAccountBeans);
        ShareUtils.getInstance().setValue(type+"",json);
    }

}
