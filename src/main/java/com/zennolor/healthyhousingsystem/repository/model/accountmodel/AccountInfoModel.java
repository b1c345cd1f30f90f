/*
 * Plain mutable holder of account fields shared through the repository; strings start empty,
 * approveCode starts at 0 and loginIdType at -1.
 */
package com.zennolor.healthyhousingsystem.repository.model.accountmodel;

public class AccountInfoModel {
    public String userId = "";
    public String phoneNum = "";
    public String currentHomeId = "";
    public String sessionId = "";
    public Integer approveCode = 0;
    public int loginIdType = -1;
}
