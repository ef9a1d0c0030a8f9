/*
 * Holds one country or region with English and Chinese names, an area string and an index letter,
 * and builds the full list from a bundled asset. getRegionVos reads region.json from the app's
 * assets, parses it with Gson as a list of strings, and turns each string into one RegionVo. The
 * index letter depends on the app's isCn flag, so the same asset yields pinyin letters in Chinese
 * mode and English initials otherwise.
 */
package com.dalnevik.tommy.entity.user;

import com.vallato.frame.utils.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dalnevik.tommy.app.TommyApplication;
import com.dalnevik.tommy.utils.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

public class RegionVo {

    private String letter;
    /**
     * Both names default to empty strings, so a no-arg instance returns "" from these getters
     * until set, while letter and area stay null.
     */
    private String regionCn = "";
    private String regionEn = "";
    private String area;

    public RegionVo() {
    }

    public RegionVo(String regionCn, String regionEn, String area) {
        this.regionCn = regionCn;
        this.regionEn = regionEn;
        this.area = area;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getRegionCn() {
        return regionCn;
    }

    public void setRegionCn(String regionCn) {
        this.regionCn = regionCn;
    }

    public String getRegionEn() {
        return regionEn;
    }

    public void setRegionEn(String regionEn) {
        this.regionEn = regionEn;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * 获取国家区域
     */
    public static List<RegionVo> getRegionVos() {
        String json = FileUtils.getAssetsFile(TommyApplication.getInstance(), "region.json");
        List<String> regions = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        boolean isCn = TommyApplication.getInstance().isCn();
        List<RegionVo> regionVos = new ArrayList<>();
        for (String region : regions) {
            // Each entry must split into at least three parts in the order English, Chinese, area;
            // for example "a-b-c" gives regionEn "a", regionCn "b" and area "c".
            String[] regionText = region.split("-");
            RegionVo regionVo = new RegionVo();
            regionVo.setRegionEn(regionText[0]);
            regionVo.setRegionCn(regionText[1]);
            regionVo.setArea(regionText[2]);
            // charAt(0) needs the chosen name to be non-empty; in Chinese mode the pinyin of the
            // Chinese name's first character is used, otherwise the English name's first
            // character.
            regionVo.setLetter(isCn ? PinyinUtil.getPinyin(regionVo.getRegionCn().charAt(0)) : String.valueOf(regionVo.getRegionEn().charAt(0)));
            regionVos.add(regionVo);
        }
        return regionVos;
    }

}
