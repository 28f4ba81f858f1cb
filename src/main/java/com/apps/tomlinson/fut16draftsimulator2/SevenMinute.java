package com.apps.tomlinson.fut16draftsimulator2;

/**
 * The squad builder for 11 slots: its listeners SevenMinute$1..12 act on SquadBuilder's members.
 * Nothing starts it.
 */
public class SevenMinute extends SquadBuilder {
}
