/*
 * Holds app-wide UI settings read from the config.json asset: empty layout, loading drawable name,
 * refresh colors, tips and title bar. get() parses the file with Gson on its first call and caches
 * the result in a static field. setInstance can replace that field, and getInstance reads it
 * without loading anything. Gson fills fields by name, so the JSON keys must match them.
 */
package com.dalnevik.commons.config;

import com.vallato.framework.app.FrameworkApplication;
import com.vallato.framework.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ConfigVo {
    /**
     * Stays null until get() or setInstance assigns it.
     */
    private static ConfigVo instance = null;
    private String emptyLayout;
    private String loadingDraw;
    private List<String> refreshColors;
    private TipsVo tips;
    private TitleBarVo title;

    public TitleBarVo getTitle() {
        return this.title;
    }

    public void setTitle(TitleBarVo title) {
        this.title = title;
    }

    public TipsVo getTips() {
        return this.tips;
    }

    public void setTips(TipsVo tips) {
        this.tips = tips;
    }

    public String getLoadingDraw() {
        return this.loadingDraw;
    }

    public void setLoadingDraw(String loadingDraw) {
        this.loadingDraw = loadingDraw;
    }

    public static ConfigVo getInstance() {
        return instance;
    }

    public static void setInstance(ConfigVo instance) {
        ConfigVo.instance = instance;
    }

    public List<String> getRefreshColors() {
        return this.refreshColors;
    }

    public void setRefreshColors(List<String> refreshColors) {
        this.refreshColors = refreshColors;
    }

    /**
     * There is no setter, so emptyLayout is set only when Gson deserializes the file.
     */
    public String getEmptyLayout() {
        return this.emptyLayout;
    }

    public static ConfigVo get() {
        if (instance == null) {
            // Nothing locks this step, so two threads calling at once may both parse the file, and
            // the last assignment wins. If parsing yields null, instance stays null and the next
            // call reads the file again.
            ConfigVo configVo = (ConfigVo) new Gson().fromJson(FileUtils.INSTANCE.getAssetsFile(FrameworkApplication.Companion.get(), "config.json"), new TypeToken<ConfigVo>() {
            }.getType());
            instance = configVo;
            return configVo;
        }
        return instance;
    }
}
