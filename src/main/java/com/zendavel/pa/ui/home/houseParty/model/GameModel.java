package com.zendavel.pa.ui.home.houseParty.model;

/**
 * Game start/stop notice (signal message types 3 and 4). AgoraService only parses it and hands it
 * to the listener; no present code reads a field of it, so it has none yet.
 */
public class GameModel {
}
