package raz.syrorio.razcommonlib.entity;

public class LevelEntityV3 {
}
