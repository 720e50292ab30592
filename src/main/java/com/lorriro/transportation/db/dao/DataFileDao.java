/*
 * Declares a single lookup of a student data record by unique code.
 */
package com.lorriro.transportation.db.dao;

import com.lorriro.transportation.entity.StudentDataEntity;

public interface DataFileDao {
    StudentDataEntity findDataFile(String uniqueCode);
}
