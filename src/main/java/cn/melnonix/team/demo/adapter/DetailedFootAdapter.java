package cn.melnonix.team.demo.adapter;

import android.support.annotation.Nullable;

import cn.melnonix.team.demo.model.Classify;

import java.util.List;

/**
 * The sub-category grid of MenuDetailedActivity: the same cells as its head row, with the chosen
 * sub-category (t) marked.
 */
public class DetailedFootAdapter extends DetailedHeadAdapter {

    public DetailedFootAdapter(@Nullable List<Classify> data) {
        super(data);
    }
}
