/*
 * Names the steps of the gateway's exchange with its subsystems, from the initial state through
 * authentication to the various data fetches, and decodes a step from its integer ordinal.
 */
package com.zennolor.healthyhousingsystem.repository.enums;

/**
 * GWからサブシステムの状態
 */
public enum GWLocalState {

    /**
     * 接続ができない
     */
    GWLocalStateNone,

    /**
     * 初期状態
     */
    GWLocalStateS1,

    /**
     * 認証
     */
    GWLocalStateS2,

    /**
     * システム情報を取得
     */
    GWLocalStateS3,

    /**
     * イノベーション連携鑑賞データを取得
     */
    GWLocalStateS4,

    /**
     * イノベーション連携操作データを取得
     */
    GWLocalStateS5,

    /**
     * Toilettteデータを取得(isActive)
     */
    GWLocalStateS6,

    /**
     * Toilettteデータを取得(getUsr)
     */
    GWLocalStateS7,

    /**
     *  Toilettteデータを取得(usrAutoIdentify)
     */
    GWLocalStateS8,

    /**
     * Toilettteデータを取得(getData)
     */
    GWLocalStateS9,

    /**
     * 睡眠センサーを取得(近日最新のデータ）
     */
    GWLocalStateS10,

    /**
     * ユーザ情報を取得(近日最新の起床時間、手動修正結果、自動修正結果、手動修正バージョン、自動修正バージョン、アルゴリズムバージョン）
     */
    GWLocalStateS11,

    /**
     * 生体情報
     */
    GWLocalStateS12,

    /**
     * アトモキュアセンサーをしユーザ情報を取得(近日最新のデータ)
     */
    GWLocalStateS13,

    /**
     * アトモキュアセンサーをしユーザ情報を取得(一ケ月のデータ)
     */
    GWLocalStateS14,

    /**
     * 睡眠センサリスト取得
     */
    GWLocalStateS15,

    /**
     *  睡眠センサー
     */
    GWLocalStateS16;


    /**
     * Null stays null. Unlike the other clamps here, both sides fall back to GWLocalStateS1: 0 or
     * -3 gives S1, and so does 17. GWLocalStateNone at ordinal 0 is therefore not produced, and
     * only 1 to 16 map to their own step.
     */
    public static GWLocalState getValue(Integer value) {
        if (value == null) {
            return null;
        }
        if (value < GWLocalStateS1.ordinal()) {
            return GWLocalStateS1;
        }
        if (value > GWLocalStateS16.ordinal()) {
            return GWLocalStateS1;
        }
        return values()[value];
    }
}
