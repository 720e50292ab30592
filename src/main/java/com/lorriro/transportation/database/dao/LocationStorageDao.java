/*
 * Declares four operations on the location table: an insert that replaces rows with clashing ids,
 * a delete by id, a read of one row and a read of all rows; the implementing class supplies the
 * SQL and its bindings.
 */
package com.lorriro.transportation.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.lorriro.transportation.database.model.LocationStorageTable;

import java.util.List;

@Dao
public interface LocationStorageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocationStorageTable... locationStorageTables);

    @Query("DELETE FROM tbl_locationStorageForVehicle WHERE id = :id")
    void deleteById(int id);

    @Query("SELECT * FROM tbl_locationStorageForVehicle LIMIT 1")
    LocationStorageTable getFirstLocation();

    @Query("SELECT * From tbl_locationStorageForVehicle")
    List<LocationStorageTable> getAll();
}
