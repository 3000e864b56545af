package com.mellavel.id.util.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

// An order for a photo record, keyed by that record's timestamp.
@Entity(tableName = "indent")
public class Indent {
    @PrimaryKey
    public long timestamp;
    public boolean indentStatus;
    public double indentMoney;
    public long indentTimestamp;
    public String indentNumber;

    public Indent() {
    }
}
