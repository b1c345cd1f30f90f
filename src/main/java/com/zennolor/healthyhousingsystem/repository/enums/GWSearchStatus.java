package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * GW検索タイプ
 */
public enum GWSearchStatus {

    /**
     * 見つからない
     */
    GWSearchStatusNotFind,

    /**
     * 見つかった
     */
    GWSearchStatusFind,

    /**
     * オフラインで見つかった
     */
    GWSearchStatusFindOffLine;
}
