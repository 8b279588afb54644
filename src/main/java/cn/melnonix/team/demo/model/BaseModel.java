package cn.melnonix.team.demo.model;

/**
 * The server's reply: code 0 carries data; any other code is a refusal explained by msg.
 */
public class BaseModel<T> {
    public int code;
    public String msg;
    public T data;
}
