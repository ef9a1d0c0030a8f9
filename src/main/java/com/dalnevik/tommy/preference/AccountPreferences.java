/*
 * Keeps the signed-in user's profile and session, plus login-form values, in the private "user"
 * SharedPreferences file through the BasePreference helpers. saveAccount writes thirteen profile
 * fields in one commit, and getAccount rebuilds a UserVo from the same thirteen keys. Password,
 * language, area code, email and mobile sit outside that pair and have their own accessors. clean
 * wipes the file but carries those five values across, so they survive the wipe.
 */
package com.dalnevik.tommy.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.vallato.frame.data.BasePreference;
import com.vallato.frame.utils.AppUtils;
import com.google.gson.Gson;
import com.dalnevik.tommy.entity.user.RegionVo;
import com.dalnevik.tommy.entity.user.UserVo;

public class AccountPreferences extends BasePreference {
    /**
     * Key names inside the "user" file; renaming one leaves values already stored under the old
     * name unreachable.
     */
    private String UID = "uid";
    private String APPID = "appid";
    private String USERNAME = "username";
    private String SESSIONID = "sessionId";
    private String TOKEN = "token";
    private String NICKNAME = "nickname";
    private String GENDER = "gender";
    private String AVATAR = "avatar";
    private String SERVER = "server";
    private String IMSERVER = "imserver";
    private String PASSWORD = "password";

    private String TIMEZONE = "timezone";
    private String TIMEZONE2 = "timezone2";
    private String REGION = "region";
    private String LANGUAGE = "language";

    private String AREACODE = "areacode";
    private String EMAIL = "email";
    private String MOBILE = "mobile";

    public AccountPreferences(Context context) {
        super(context);
    }

    @Override
    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("user", context.MODE_PRIVATE);
    }

    public void saveAccount(UserVo user){
        // Every field goes through one editor and one synchronous commit, so the fields are
        // written together; a null string from UserVo removes that key instead of storing a value.
        getEdit().putLong(UID, user.getUid())
                .putLong(APPID, user.getAppid())
                .putString(USERNAME, user.getUsername())
                .putString(SESSIONID, user.getSessionId())
                .putString(TOKEN, user.getToken())
                .putString(NICKNAME, user.getNickname())
                .putString(GENDER, user.getGender())
                .putString(AVATAR, user.getAvatar())
                .putString(SERVER, user.getServer())
                .putString(IMSERVER, user.getImserver())
                .putString(TIMEZONE, user.getTimezone())
                .putString(TIMEZONE2, user.getTimezone2())
                .putString(REGION, user.getRegion())
                .commit();
    }

    public UserVo getAccount(){
        // Reads back the same thirteen keys that saveAccount writes; password, language, area
        // code, email and mobile are not included.
        UserVo user = new UserVo();
        user.setUid(getUid());
        user.setAppid(getAppid());
        user.setUsername(getUsername());
        user.setSessionId(getSessionId());
        user.setToken(getToken());
        user.setNickname(getNickname());
        user.setGender(getGender());
        user.setAvatar(getAvatar());
        user.setServer(getServer());
        user.setImserver(getImServer());
        user.setTimezone(getTimeZone());
        user.setTimezone2(getTimeZone2());
        user.setRegion(getRegion());
        return user;
    }

    public void clean() {
        // These values are read before the wipe; on commit, Android applies clear() before the
        // puts no matter their order in the chain, so the values put back survive.
        String mobile=getMobile();
        String email=getEmail();
        String password=getPassword();
        // The area code is JSON rather than a plain string, so it is read as a RegionVo and
        // written back through setAreacode in a separate commit after the clear.
        RegionVo areacode = getAreacode();
        // getLanguage stores a default when none is saved, so after clean the language is never
        // empty.
        String language = getLanguage();
        getEdit().clear().putString(MOBILE, mobile).putString(EMAIL, email).putString(PASSWORD, password).putString(LANGUAGE, language).commit();
        setAreacode(areacode);
    }

    public long getUid() {
        return getLong(UID);
    }

    public void setUid(long uid) {
        editLong(UID, uid);
    }

    public long getAppid() {
        return getLong(APPID);
    }

    public void setAppid(long appid) {
        editLong(APPID, appid);
    }

    public String getUsername() {
        return getString(USERNAME);
    }

    public void setUsername(String username) {
        editString(USERNAME, username);
    }

    public String getSessionId() {
        return getString(SESSIONID);
    }

    public void setSessionId(String sessionId) {
        editString(SESSIONID, sessionId);
    }

    public String getToken() {
        return getString(TOKEN);
    }

    public void setToken(String token) {
        editString(TOKEN, token);
    }

    public String getNickname() {
        return getString(NICKNAME);
    }

    public void setNickname(String nickname) {
        editString(NICKNAME, nickname);
    }

    public String getGender() {
        return getString(GENDER);
    }

    public void setGender(String gender) {
        editString(GENDER, gender);
    }

    public String getAvatar() {
        return getString(AVATAR);
    }

    public void setAvatar(String avatar) {
        editString(AVATAR, avatar);
    }

    public String getServer() {
        return getString(SERVER);
    }

    public void setServer(String server) {
        editString(SERVER, server);
    }

    public String getImServer() {
        return getString(IMSERVER);
    }

    public void setImServer(String imServer) {
        editString(IMSERVER, imServer);
    }

    public void setTimeZone(String timezone){
        editString(TIMEZONE, timezone);
    }

    public String getTimeZone(){
        return getString(TIMEZONE);
    }

    public void setTimeZone2(String timezone){
        editString(TIMEZONE2, timezone);
    }

    public String getTimeZone2(){
        return getString(TIMEZONE2);
    }

    public void setRegion(String region){
        editString(REGION,region);
    }
    public String getRegion(){
        return getString(REGION);
    }

    public void setPassword(String password) {
        editString(PASSWORD, password);
    }

    public String getPassword() {
        return getString(PASSWORD);
    }

    public void setLanguage(String language){
        editString(LANGUAGE,language);
    }


    public String getLanguage(){
        String language = getString(LANGUAGE);
        // A missing or empty language falls back to CN when AppUtils.isCN() is true and to EN
        // otherwise, and the fallback is saved so later calls return it directly.
        if(TextUtils.isEmpty(language)){
            if(AppUtils.isCN()) language = "CN";
            else language = "EN";
            setLanguage(language);
        }
        return language;
    }


    public void setAreacode(RegionVo region){
        // Stored as JSON text; Gson turns a null region into the text "null", which reads back as
        // null.
        editString(AREACODE,new Gson().toJson(region));
    }

    public RegionVo getAreacode(){
        // Returns null when nothing is stored, when the stored text is empty, or when it is
        // "null", so callers must check for null.
        return new Gson().fromJson(getString(AREACODE),RegionVo.class);
    }

    public void removePassword(){
        // Also removes the saved area code along with the password, in one commit.
        getEdit().remove(PASSWORD).remove(AREACODE).commit();
    }

    public void setEmail(String email){
        editString(EMAIL,email);
    }

    public String getEmail(){
        // Email and mobile pass an explicit "" default, so they come back as "" when unset.
        return getString(EMAIL , "");
    }

    public void setMobile(String mobile ){
        editString(MOBILE,mobile);
    }

    public String getMobile(){
        return getString(MOBILE,"");
    }

}
