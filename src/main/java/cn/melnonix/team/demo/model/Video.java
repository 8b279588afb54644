/*
 * One entry of the paged video list. It has getters only, so its fields are filled when Gson
 * parses the reply.
 */
package cn.melnonix.team.demo.model;

public class Video {
    private String name;
    private String url;
    private String thumb;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }
}
