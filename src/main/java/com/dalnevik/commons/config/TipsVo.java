/*
 * Bean holding three resource names for the tips dialog; every field stays null until its setter
 * runs, and nothing checks the values.
 */
package com.dalnevik.commons.config;

/**
 * Names of the string resources used by the tips dialog for its title and buttons. They are
 * resolved by name with getIdentifier, so each must be a string in the app package.
 */
public class TipsVo {
    //标题
    private String tips;
    //确定
    private String confirm;
    //取消
    private String cancel;

    public String getTips() {
        return tips;
    }

    /**
     * The value is stored as given; a name that matches no string resource is not caught here.
     */
    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }
}
