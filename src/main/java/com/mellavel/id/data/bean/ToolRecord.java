package com.mellavel.id.data.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

// A result saved from a tool page: tool type, file path and size, background color.
@Entity(tableName = "tool_record")
public class ToolRecord {
    @PrimaryKey
    public long timestamp;
    public int toolType;
    public long size;
    public String path;
    public String color;

    public ToolRecord() {
    }

    @Ignore
    public ToolRecord(long timestamp, int toolType, long size, String path, String color) {
        this.timestamp = timestamp;
        this.toolType = toolType;
        this.size = size;
        this.path = path;
        this.color = color;
    }
}
