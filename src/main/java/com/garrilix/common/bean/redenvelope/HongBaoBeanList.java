package com.garrilix.common.bean.redenvelope;

import java.util.List;

/**
 * The server's page of the red-envelope group: its city, member count and picture, and the entries.
 */
public class HongBaoBeanList {
    private List<HongBaoBean> list;
    private int people_num;
    private String city;
    private String pic;

    public List<HongBaoBean> getList() {
        return list;
    }

    public int getPeople_num() {
        return people_num;
    }

    public String getCity() {
        return city;
    }

    public String getPic() {
        return pic;
    }
}
