package com.mellavel.id.util.dao;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

// A photo size: pixel size of one photo and how it is tiled (with rotation and border) on a print sheet.
@Entity(tableName = "specification")
public class Specification {
    @PrimaryKey
    @NonNull
    public String name = "";
    public int pixel1;
    public int pixel2;
    public int across;
    public int vertical;
    public int angle;
    public int margin;

    public Specification() {
    }
}
