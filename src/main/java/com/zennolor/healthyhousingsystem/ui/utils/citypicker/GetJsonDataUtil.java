/*
 * Reads a named asset file into one String by appending its lines in order.
 */
package com.zennolor.healthyhousingsystem.ui.utils.citypicker;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    /**
     * 获取assets下的Json文件内容
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators, so the lines are joined with no separator
                // between them.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // If opening or reading fails, the trace is printed and whatever was read so far is
            // returned, which may be an empty string.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
