/*
 * Holds a token plus nickname, head icon, phone and sex strings, with no logic.
 */
package cn.melnonix.team.demo.model;

public class Login {

    public String token;
    public String nickName;
    public String headIcon;
    public String phone;
    public String sex;

}
