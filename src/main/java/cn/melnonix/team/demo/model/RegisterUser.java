/*
 * Serializable record of a user id, phone, password, nickname, head icon, code, sms code and sex,
 * plus an int type that starts at 0.
 */
package cn.melnonix.team.demo.model;

import java.io.Serializable;

public class RegisterUser implements Serializable {

    private static final long serialVersionUID = 1L;

    public  Long userId;

    public  String phone;

    public  String password;

    public String nickName;

    public String headIcon;

    public String code;

    public int type;

    public String smsCode;

    public String sex;




}
