package com.mellavel.id.util.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

// A saved ID photo: its file, target pixel size, specification and background.
@Entity(tableName = "pictorial_record")
public class PictorialRecord {
    @PrimaryKey
    public long timestamp;
    public String file;
    public long size;
    public int pixel1;
    public int pixel2;
    public String specificationName;
    public String backgroundColor;
    public boolean displayStatus;

    public PictorialRecord() {
    }
}
