package com.apps.tomlinson.fut16draftsimulator2;

/**
 * A saved draft on the draft screen: draft fills the slots from the "squad" extra on formation
 * "number", with no captain pick.
 */
public class savedDraft extends draft {
}
