/*
 * Base of every request DTO in this package: each construction takes the next id from the shared
 * counter ValueComparator.idSequence.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

import app.api.callbacks.ValueComparator;

/**
 * [リクエスト]Dto抽象クラス
 */
public abstract class ReqBaseDto {
    //リクエストID
    public int id;

    public ReqBaseDto()
    {
        //次のリクエストIDを取得する
        if(ValueComparator.idSequence < Integer.MAX_VALUE)
        {
            id = ++ValueComparator.idSequence;
        }
        else
        {
            // Once the counter reaches Integer.MAX_VALUE it wraps to 0, so that request gets id 0
            // and the next one gets 1.
            ValueComparator.idSequence = 0;
            id = ValueComparator.idSequence;
        }
    }
}
