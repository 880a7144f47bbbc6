package com.example.datamodels;

/**
 * The record that the outside vehicle source returns (decrypted by VehicleDetailsParser). The app
 * only checks that one came; the backend compiles its fields from the raw answer, so none are
 * read here.
 */
public class ExternalVehicleDetails {
}
