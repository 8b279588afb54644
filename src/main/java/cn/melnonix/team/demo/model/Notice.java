package cn.melnonix.team.demo.model;

/*
 * 公告 (HomeData.list89; no screen reads its fields)
 * */
public class Notice {
}
