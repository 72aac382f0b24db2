/*
 * Holds the signed-in user both in a greenDAO table and in a cached field. pickupUserState fills
 * the cache from the table, and getUser does so lazily; login status is read only from the cache.
 * Each login and logOff first drops the push alias of the cached user and then clears the table,
 * so at most one user row is kept.
 */
package com.renvenia.jiaozie.helper;

import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.base.greendao.GreenDaoManager;
import com.renvenia.jiaozie.green.StorageUserDao;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.tools.PushUtils;

public class StorageUserHelper {
    /**
     * Created eagerly when the class loads, unlike the other helpers.
     */
    private static final StorageUserHelper instance=new StorageUserHelper();

    private StorageUserDao dao;

    private StorageUser user;
    
    public static StorageUserHelper getInstance() {
        return StorageUserHelper.instance;
    }
    
    public StorageUserHelper() {
        dao = GreenDaoManager.getInstance().getDaoSession().getStorageUserDao();
    }
    
    //用户是否登录
    public boolean isUserLogin(){
        // Returns false until the cache is loaded, even if a row exists in the table.
        return user!=null;
    }
    
    //搜索本地用户
    public void pickupUserState() {
        // unique() expects the single row that login keeps; an empty table sets user to null.
        user=dao.queryBuilder().unique();
    }
    
    //获取User
    public StorageUser getUser(){
        if (user==null) pickupUserState();
        return user;
    }
    
    //登出 登入 并且删除退出前绑定
    
    //退出登录
    public void logOff(){
        //如果已经登录，删除登录别名
        if (isUserLogin()){
            PushUtils.deleteAlias(MyApplication.getInstance().getApplicationContext(),
                    user.getId());
        }
        dao.deleteAll();
        user=null;
    }
    
    //登陆
    public void login(StorageUser user){
        //如果已经登录，删除登录别名
        if (isUserLogin()){
            PushUtils.deleteAlias(MyApplication.getInstance().getApplicationContext(),
                    this.user.getId());
        }
        dao.deleteAll();
        this.user=user;
        dao.insertOrReplaceInTx(user);
    }

    public void login(StorageUser user,String data){
        //如果已经登录，删除登录别名
        if (isUserLogin()){
            PushUtils.deleteAlias(MyApplication.getInstance().getApplicationContext(),
                    this.user.getId());
        }
        dao.deleteAll();
        this.user=user;
        this.user.setData(data);
        dao.insertOrReplaceInTx(this.user);
    }

    public void insertOrReplaceInTx(StorageUser user){
        if (this.user!=null){
            // With a cached user, the new data goes through perfection on that cached object, and
            // the cached object is what gets saved.
            this.user.perfection(user);
        }else {
            this.user=user;
        }
        dao.insertOrReplaceInTx(this.user);
    }
}
