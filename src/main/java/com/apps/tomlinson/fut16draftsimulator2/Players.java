/*
 * Holds player cards as hard-coded string arrays, with one public method per list and a fixed
 * managers array. Each list method passes its own code and its shipped array to downloaded. That
 * method looks for files/playerlists/<code>.txt in the app's files directory and returns the
 * file's lines when it has any, or else the shipped array. The methods share no state, so they can
 * be called in any order, and each call reads the file again. SevenMinute's search and slot code
 * cut these strings at fixed character offsets, so every entry, shipped or downloaded, must keep
 * that exact layout.
 */
package com.apps.tomlinson.fut16draftsimulator2;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The shipped player cards, one list per position. Every entry reads "RR TT Name (L, CCC, CLUBID)":
 * rating, card type, name, then league letter, nation and club id at fixed offsets from the end.
 * A list that the update downloaded to files/playerlists/<code>.txt takes the place of its shipped
 * one.
 */
public class Players {

    /**
     * The managers never pass through downloaded, so no file in playerlists replaces them, and
     * reading them needs no Context. They keep the same 17-character tail as the player lists. In
     * "80 GR Ostzen (E, ENG, MANUTD)", the span from the space before "(" to the closing ")" is
     * exactly 17 characters, which is what substring(6, length - 17) relies on to cut out
     * "Ostzen".
     */
    String[] managers = {"80 GR Ostzen (E, ENG, MANUTD)", "80 GR E. Relvelmir (S, ESP, REALMA)", "80 GR Kelmun (G, GER, BAYERN)", "80 GR L. Bexvel (F, FRA, PARISS)", "80 GR Suvel (I, ITA, JUVENT)", "80 GR D. Rimoser (P, POR, FCPORT)"};

    /**
     * Returns the gks list, from gks.txt when that file has lines. One name may appear once per
     * card type. "80 GR J. Tanser" and "82 GI J. Tanser" give the same slice, substring(6, length
     * - 17), which is "J. Tanser". So once either card sits in a squad slot, SevenMinute greys out
     * the other in search results. The first six characters must be a two-digit rating, a space, a
     * two-letter type and a space; a three-digit rating or a one-letter type would move the start
     * of that slice.
     */
    public String[] gks(Context context) {
        return downloaded(context, "gks", new String[]{
                "85 GR P. Pekan (E, ENG, MANUTD)", "85 GR Garro (E, ENG, MANCIT)", "88 GR Reldo (E, ENG, ARSENA)",
                "85 GR Kavovo (E, ENG, CHELSE)", "83 GR Serzenost (S, ESP, REALMA)", "87 GR N. Katan (S, ESP, BARCEL)",
                "88 GR Domo (S, ESP, ATLETI)", "87 GR S. Mirkanil (G, GER, BAYERN)", "84 GR Badrari (G, GER, DORTMU)",
                "89 GR O. Zentan (F, FRA, PARISS)", "87 GR Torba (I, ITA, JUVENT)", "82 GR P. Laostla (E, ENG, TOTTEN)",
                "83 GR P. Vodranil (E, ENG, LEICES)", "84 GR Ridradra (E, ENG, WESTHA)", "85 GR Zenri (E, ENG, LIVERP)",
                "85 GR K. Torkelzen (S, ESP, SEVILL)", "82 GR Drala (S, ESP, VALENC)", "81 GR T. Rilu (S, ESP, BILBAO)",
                "80 GR J. Tanser (G, GER, WOLFSB)", "80 GR Relba (G, GER, BAYERL)", "82 GR Tanvel (G, GER, SCHALK)",
                "81 GR Kalakel (G, GER, MGLADB)", "79 GR C. Holfi (P, POR, FCPORT)", "84 GR G. Lado (T, TUR, GALATA)",
                "80 GR Kelba (I, ITA, NAPOLI)", "78 GR Bastahol (E, ENG, EVERTO)", "75 GR G. Laro (E, ENG, SOUTHA)",
                "77 GR Garrelgar (E, ENG, STOKEC)", "81 GR R. Mundo (G, GER, STUTTG)", "79 GR G. Ripek (T, TUR, FENERB)",
                "77 GR C. Velkeltor (N, NED, AJAXXX)", "76 GR Karo (F, FRA, MARSEI)", "77 GR E. Munostmun (F, FRA, OLYMPI)",
                "79 GR Velrelfi (I, ITA, INTERM)", "78 GR Tanlamo (I, ITA, ACMILA)", "78 GR Pekdra (I, ITA, LAZIOO)",
                "80 GR D. Torgarhol (P, POR, SPORTI)", "82 GI J. Tanser (G, GER, WOLFSB)", "85 GI N. Katan (S, ESP, BARCEL)",
                "86 G2 Tanlamo (I, ITA, ACMILA)", "96 TY Reldo (E, ENG, ARSENA)", "90 LG S. Mosu (L, ITA, JUVENT)", "76 GR R. Zenkado (N, NED, AJAXXX)"
        });
    }

    /**
     * Returns the cbs list, from cbs.txt or the array below. The league letter goes with the club,
     * while the three-letter nation belongs to the player. In "84 GR L. Lukaan (E, BRA, MANUTD)",
     * the character at length - 15 is "E", the characters from length - 12 to length - 9 are
     * "BRA", and the six before the final ")" are "MANUTD". So this card matches the nation test
     * when the selected countries_short entry is "BRA", not "ENG".
     */
    public String[] cbs(Context context) {
        return downloaded(context, "cbs", new String[]{
                "84 GR L. Lukaan (E, BRA, MANUTD)", "88 GR H. Fivo (E, ENG, MANUTD)", "89 GR L. Drarelrel (E, ESP, MANCIT)",
                "83 GR N. Velgartan (E, ENG, MANCIT)", "85 GR Quivel (E, NED, ARSENA)", "89 GR R. Fipek (E, ENG, ARSENA)",
                "88 GR Fimun (E, FRA, CHELSE)", "83 GR Kavel (E, ENG, CHELSE)", "85 GR L. Dramir (S, POR, REALMA)",
                "84 GR N. Romo (S, ESP, REALMA)", "85 GR G. Pekmun (S, BEL, BARCEL)", "89 GR V. Bazen (S, ESP, BARCEL)",
                "89 GR Holost (S, ITA, ATLETI)", "86 GR L. Stazen (S, ESP, ATLETI)", "83 GR L. Fian (G, ARG, BAYERN)",
                "89 GR Luro (G, GER, BAYERN)", "89 GR D. Roniltan (G, ENG, DORTMU)", "84 GR Vomoost (G, GER, DORTMU)",
                "86 GR J. Holsu (F, BRA, PARISS)", "85 GR H. Torlasu (F, FRA, PARISS)", "85 GR R. Serka (I, GER, JUVENT)",
                "83 GR Rokel (I, ITA, JUVENT)", "84 GR D. Rivo (E, BRA, TOTTEN)", "82 GR O. Velqui (E, ENG, TOTTEN)",
                "81 GR Ansu (E, ESP, LEICES)", "84 GR Dolu (E, ENG, LEICES)", "81 GR H. Serostost (E, NED, WESTHA)",
                "79 GR Pekmir (E, ENG, WESTHA)", "82 GR C. Quista (E, FRA, LIVERP)", "81 GR Mirvo (E, ENG, LIVERP)",
                "80 GR K. Holvelmo (S, POR, SEVILL)", "84 GR Munvola (S, ESP, SEVILL)", "82 GR N. Ostlavel (S, BEL, VALENC)",
                "80 GR N. Ostpekmun (S, ESP, VALENC)", "83 GR J. Kelfivel (S, ITA, BILBAO)", "82 GR Kalu (S, ESP, BILBAO)",
                "81 GR Statan (G, ARG, WOLFSB)", "85 GR M. Vola (G, GER, WOLFSB)", "79 GR H. Lula (G, ENG, BAYERL)",
                "85 GR L. Badramo (G, GER, BAYERL)", "83 GR Mirstagar (G, BRA, SCHALK)", "79 GR M. Subamo (G, GER, SCHALK)",
                "84 GR Rella (G, ESP, MGLADB)", "84 GR R. Torhol (G, GER, MGLADB)", "81 GR S. Velpekla (P, NED, FCPORT)",
                "79 GR Kazen (P, POR, FCPORT)", "85 GR Lavel (T, FRA, GALATA)", "85 GR Zenan (T, TUR, GALATA)",
                "81 GR K. Laba (I, POR, NAPOLI)", "82 GR A. Luhol (I, ITA, NAPOLI)", "78 GR Drariri (E, BEL, EVERTO)",
                "75 GR V. Suhol (E, ENG, EVERTO)", "74 SR N. Ostnil (E, ENG, EVERTO)", "77 GR M. Nilmunbex (E, ITA, SOUTHA)",
                "79 GR Serluba (E, ENG, SOUTHA)", "70 SR D. Keldra (E, ENG, SOUTHA)", "81 GR Dorelzen (E, ARG, STOKEC)",
                "76 GR E. Peklupek (E, ENG, STOKEC)", "74 SR Tanri (E, ENG, STOKEC)", "81 GR S. Doqui (G, ENG, STUTTG)",
                "81 GR Mirridra (G, GER, STUTTG)", "72 SR Kelkel (G, GER, STUTTG)", "79 GR Mobabex (T, BRA, FENERB)",
                "78 GR Bexrel (T, TUR, FENERB)", "72 SR C. Ostostpek (T, TUR, FENERB)", "77 GR O. Quika (N, ESP, AJAXXX)",
                "78 GR D. Munkel (N, NED, AJAXXX)", "74 SR C. Munqui (N, NED, AJAXXX)", "77 GR Annilvo (F, POR, MARSEI)",
                "76 GR J. Sergartor (F, FRA, MARSEI)", "70 SR Lunil (F, FRA, MARSEI)", "79 GR Nilzen (F, BEL, OLYMPI)",
                "80 GR C. Relqui (F, FRA, OLYMPI)", "71 SR P. Bexka (F, FRA, OLYMPI)", "77 GR M. Dranil (I, POR, INTERM)",
                "80 GR B. Sutan (I, ITA, INTERM)", "74 SR S. Kelnil (I, ITA, INTERM)", "79 GR Sumir (I, BEL, ACMILA)",
                "77 GR T. Quirohol (I, ITA, ACMILA)", "70 SR B. Fidra (I, ITA, ACMILA)", "75 GR F. Niltor (I, ENG, LAZIOO)",
                "79 GR G. Anba (I, ITA, LAZIOO)", "72 SR Seranla (I, ITA, LAZIOO)", "78 GR Tanzenri (P, ARG, SPORTI)",
                "78 GR R. Lagar (P, POR, SPORTI)", "73 SR M. Sumolu (P, POR, SPORTI)", "82 GI L. Fian (G, ARG, BAYERN)",
                "83 GI L. Lukaan (E, BRA, MANUTD)", "89 G2 L. Stazen (S, ESP, ATLETI)", "92 TY N. Velgartan (E, ENG, MANCIT)",
                "85 MO C. Quista (E, FRA, LIVERP)", "94 LG T. Dramun (L, GER, BAYERN)", "77 GR Lutanvo (N, NED, AJAXXX)"
        });
    }

    /**
     * Returns the lbs list, from lbs.txt or the array below. Club ids are exactly six characters,
     * padded where needed as in "AJAXXX" or "LAZIOO", because the club test compares the
     * characters from length - 7 to length - 1 with teams[league][team]. A shorter id would pull
     * the ", " before it into that slice. It would also shift the nation and league letter, which
     * are found by counting back from the end of the string.
     */
    public String[] lbs(Context context) {
        return downloaded(context, "lbs", new String[]{
                "83 GR Quikel (E, ENG, MANUTD)", "86 GR Torpeksu (E, ENG, MANCIT)", "84 GR V. Zenquika (E, ENG, ARSENA)",
                "87 GR E. Peknil (E, ENG, CHELSE)", "87 GR Rosu (S, ESP, REALMA)", "85 GR Anrel (S, ESP, BARCEL)",
                "85 GR Mirka (S, ESP, ATLETI)", "84 GR P. Luholmo (G, GER, BAYERN)", "87 GR Ludra (G, GER, DORTMU)",
                "84 GR Gartorvel (F, FRA, PARISS)", "83 GR Dopek (I, ITA, JUVENT)", "79 GR Ostost (E, ENG, TOTTEN)",
                "81 GR Stakella (E, ENG, LEICES)", "79 GR Larimir (E, ENG, WESTHA)", "84 GR Voqui (E, ENG, LIVERP)",
                "85 GR G. Mundralu (S, ESP, SEVILL)", "80 GR O. Anan (S, ESP, VALENC)", "84 GR P. Bazenvo (S, ESP, BILBAO)",
                "82 GR B. Reldofi (G, GER, WOLFSB)", "84 GR Serost (G, GER, BAYERL)", "79 GR Torfi (G, GER, SCHALK)",
                "83 GR Lamir (G, GER, MGLADB)", "84 GR D. Munfinil (P, POR, FCPORT)", "84 GR Rori (T, TUR, GALATA)",
                "82 GR Munvel (I, ITA, NAPOLI)", "81 GR Barel (E, ENG, EVERTO)", "75 GR E. Kelzengar (E, ENG, SOUTHA)",
                "79 GR G. Pekzen (E, ENG, STOKEC)", "80 GR G. Anmun (G, GER, STUTTG)", "78 GR Fikelqui (T, TUR, FENERB)",
                "76 GR B. Bexgar (N, NED, AJAXXX)", "79 GR R. Sula (F, FRA, MARSEI)", "78 GR Ostgar (F, FRA, OLYMPI)",
                "75 GR C. Gartorsu (I, ITA, INTERM)", "79 GR L. Draka (I, ITA, ACMILA)", "81 GR M. Fitor (I, ITA, LAZIOO)",
                "79 GR N. Quiqui (P, POR, SPORTI)", "82 GI Ostost (E, ENG, TOTTEN)", "85 GI V. Zenquika (E, ENG, ARSENA)",
                "86 G2 Torfi (G, GER, SCHALK)", "75 GR K. Mirzen (N, NED, AJAXXX)"
        });
    }

    /**
     * Returns the rbs list, from rbs.txt or the array below. "81 GR Garbex" and "81 GI Garbex",
     * both STUTTG, are two different strings. A search can list both, but placing one removes only
     * exact copies of its own string from the squad list. The other stays listed and is blocked
     * only by the name comparison in the search listeners.
     */
    public String[] rbs(Context context) {
        return downloaded(context, "rbs", new String[]{
                "87 GR A. Kasta (E, ENG, MANUTD)", "88 GR B. Holrel (E, ENG, MANCIT)", "84 GR C. Lasumir (E, ENG, ARSENA)",
                "88 GR Drarel (E, ENG, CHELSE)", "88 GR A. Ladrahol (S, ESP, REALMA)", "84 GR Zennil (S, ESP, BARCEL)",
                "89 GR A. Sertor (S, ESP, ATLETI)", "85 GR K. Luvel (G, GER, BAYERN)", "87 GR K. Garqui (G, GER, DORTMU)",
                "89 GR P. Fika (F, FRA, PARISS)", "89 GR V. Pekdrari (I, ITA, JUVENT)", "80 GR V. Pekro (E, ENG, TOTTEN)",
                "81 GR Kelbex (E, ENG, LEICES)", "79 GR D. Bafi (E, ENG, WESTHA)", "81 GR Servella (E, ENG, LIVERP)",
                "79 GR Bexri (S, ESP, SEVILL)", "84 GR B. Sudra (S, ESP, VALENC)", "85 GR Fivelzen (S, ESP, BILBAO)",
                "80 GR Dostasta (G, GER, WOLFSB)", "83 GR Ankel (G, GER, BAYERL)", "79 GR Kelka (G, GER, SCHALK)",
                "80 GR A. Mosta (G, GER, MGLADB)", "81 GR M. Zenbaser (P, POR, FCPORT)", "79 GR Dorel (T, TUR, GALATA)",
                "82 GR Subextan (I, ITA, NAPOLI)", "75 GN T. Peknilmir (E, ENG, EVERTO)", "77 GN Munkamun (E, ENG, SOUTHA)",
                "81 GN Relost (E, ENG, STOKEC)", "81 GR Garbex (G, GER, STUTTG)", "79 GR Velmun (T, TUR, FENERB)",
                "77 GR Nilvelvel (N, NED, AJAXXX)", "77 GN C. Quiser (F, FRA, MARSEI)", "80 GR Quitanro (F, FRA, OLYMPI)",
                "77 GN F. Garfi (I, ITA, INTERM)", "76 GN Pekdo (I, ITA, ACMILA)", "77 GN Garmunser (I, ITA, LAZIOO)",
                "79 GR J. Luvofi (P, POR, SPORTI)", "81 GI Garbex (G, GER, STUTTG)", "84 GI Bexri (S, ESP, SEVILL)",
                "89 G2 Zennil (S, ESP, BARCEL)", "76 GR Dokelba (N, NED, AJAXXX)"
        });
    }

    /**
     * Returns the cdms list, from cdms.txt or the array below. A downloaded file replaces this
     * list as a whole rather than adding to it. A cdms.txt holding only a few new cards would
     * therefore leave just those cards for this list, and none of the entries below.
     */
    public String[] cdms(Context context) {
        return downloaded(context, "cdms", new String[]{
                "86 GR Vodra (E, ARG, MANUTD)", "89 GR Mirsta (E, GER, MANCIT)", "89 GR Keltanfi (E, BRA, ARSENA)",
                "83 GR Rodo (E, ESP, CHELSE)", "84 GR Staserkel (S, NED, REALMA)", "88 GR Starel (S, FRA, BARCEL)",
                "87 GR T. Rika (S, POR, ATLETI)", "88 GR E. Quibex (G, BEL, BAYERN)", "86 GR O. Mirrimun (G, ITA, DORTMU)",
                "85 GR Ridokel (F, ARG, PARISS)", "89 GR L. Stadra (I, ENG, JUVENT)", "79 GR Kado (E, ARG, TOTTEN)",
                "85 GR D. Garkelmir (E, GER, LEICES)", "82 GR K. Anrotor (E, BRA, WESTHA)", "79 GR O. Lurelka (E, ESP, LIVERP)",
                "82 GR Suan (S, NED, SEVILL)", "80 GR Sumo (S, FRA, VALENC)", "80 GR M. Statorser (S, POR, BILBAO)",
                "80 GR Kelzen (G, BEL, WOLFSB)", "83 GR H. Quitan (G, ITA, BAYERL)", "81 GR Ritor (G, ARG, SCHALK)",
                "83 GR Relfi (G, ENG, MGLADB)", "85 GR Munri (P, BRA, FCPORT)", "79 GR Ostqui (T, ESP, GALATA)",
                "80 GR Lumun (I, NED, NAPOLI)", "80 GR F. Tortor (E, FRA, EVERTO)", "77 GR D. Sufiri (E, POR, SOUTHA)",
                "78 GR Pekba (E, BEL, STOKEC)", "81 GR T. Sernilmun (G, ITA, STUTTG)", "76 GR Nillu (T, ARG, FENERB)",
                "81 GR Garmun (N, GER, AJAXXX)", "76 GR S. Mirmir (F, NED, MARSEI)", "76 GR O. Stalulu (F, ESP, OLYMPI)",
                "79 GR Fiserqui (I, NED, INTERM)", "77 GR H. Nildo (I, FRA, ACMILA)", "80 GR A. Draquimo (I, POR, LAZIOO)",
                "75 GR C. Munlubex (P, BEL, SPORTI)", "80 GI Staserkel (S, NED, REALMA)", "83 GI A. Draquimo (I, POR, LAZIOO)",
                "89 G2 Nillu (T, ARG, FENERB)", "90 MO Kado (E, ARG, TOTTEN)", "77 GR T. Velsu (N, NED, AJAXXX)"
        });
    }

    /**
     * Returns the cms list, from cms.txt or the array below. Even the lowest cards keep a
     * two-digit rating, as in "68 SN F. Mirvelba (G, GER, STUTTG)", so the name still starts at
     * index 6. SN and GR cards of the same club sit side by side, and only the two letters at
     * indexes 3 and 4 tell them apart.
     */
    public String[] cms(Context context) {
        return downloaded(context, "cms", new String[]{
                "84 GR C. Ribex (E, ENG, MANUTD)", "85 GR S. Donil (E, ENG, MANCIT)", "83 GR B. Velba (E, ENG, ARSENA)",
                "88 GR G. Tanfiost (E, ENG, CHELSE)", "87 GR D. Nilzenrel (S, ESP, REALMA)", "83 GR K. Dori (S, ESP, BARCEL)",
                "86 GR E. Zenholnil (S, ESP, ATLETI)", "88 GR Suro (G, GER, BAYERN)", "86 GR O. Rimir (G, GER, DORTMU)",
                "88 GR N. Draostrel (F, FRA, PARISS)", "86 GR C. Muntor (I, ITA, JUVENT)", "80 GR T. Momir (E, ENG, TOTTEN)",
                "79 GR M. Lamun (E, ENG, LEICES)", "80 GR Munlu (E, ENG, WESTHA)", "84 GR Mirkapek (E, ENG, LIVERP)",
                "82 GR Zenvelkel (S, ESP, SEVILL)", "79 GR J. Vella (S, ESP, VALENC)", "80 GR Romir (S, ESP, BILBAO)",
                "83 GR G. Lulafi (G, GER, WOLFSB)", "85 GR Ludobex (G, GER, BAYERL)", "79 GR R. Vororo (G, GER, SCHALK)",
                "81 GR T. Roro (G, GER, MGLADB)", "80 GR Drabaka (P, POR, FCPORT)", "85 GR Holhol (T, TUR, GALATA)",
                "82 GR P. Kaholqui (I, ITA, NAPOLI)", "78 GR C. Bexreldra (E, ENG, EVERTO)", "71 SN R. Anser (E, ENG, EVERTO)",
                "77 GR S. Lunilser (E, ENG, SOUTHA)", "72 SN S. Riba (E, ENG, SOUTHA)", "80 GR B. Fivel (E, ENG, STOKEC)",
                "68 SN N. Garquizen (E, ENG, STOKEC)", "75 GR Lusermun (G, GER, STUTTG)", "68 SN F. Mirvelba (G, GER, STUTTG)",
                "77 GR N. Osttando (T, TUR, FENERB)", "72 SN D. Mirtangar (T, TUR, FENERB)", "78 GR Doka (N, NED, AJAXXX)",
                "68 SN Garsurel (N, NED, AJAXXX)", "78 GR M. Pekmirri (F, FRA, MARSEI)", "69 SN N. Velvel (F, FRA, MARSEI)",
                "76 GR J. Bextor (F, FRA, OLYMPI)", "69 SN Vorel (F, FRA, OLYMPI)", "79 GR Pekfi (I, ITA, INTERM)",
                "69 SN D. Munost (I, ITA, INTERM)", "76 GR G. Dorimir (I, ITA, ACMILA)", "71 SN G. Nilkator (I, ITA, ACMILA)",
                "76 GR E. Mirkel (I, ITA, LAZIOO)", "68 SN H. Ostkel (I, ITA, LAZIOO)", "81 GR Finil (P, POR, SPORTI)",
                "68 SN A. Bexrola (P, POR, SPORTI)", "81 GI N. Draostrel (F, FRA, PARISS)", "84 GI G. Dorimir (I, ITA, ACMILA)",
                "88 G2 Finil (P, POR, SPORTI)", "93 TY B. Fivel (E, ENG, STOKEC)", "88 MO Zenvelkel (S, ESP, SEVILL)",
                "91 LG C. Drakel (L, ENG, MANUTD)", "78 GR Pekrado (N, NED, AJAXXX)"
        });
    }

    /**
     * Returns the cams list, from cams.txt or the array below. "88 LG K. Mirvel (L, FRA, PARISS)"
     * carries "L" at length - 15, where the other PARISS entries carry "F". The league test
     * therefore matches it only when the selected leagues_short entry is "L", or when the league
     * spinner is at index 0, even though its club id is PARISS.
     */
    public String[] cams(Context context) {
        return downloaded(context, "cams", new String[]{
                "85 GR Zensu (E, ENG, MANUTD)", "84 GR N. Tandra (E, ENG, MANCIT)", "87 GR M. Gardo (E, ENG, ARSENA)",
                "87 GR Veldo (E, ENG, CHELSE)", "89 GR Relgarka (S, ESP, REALMA)", "85 GR S. Dodra (S, ESP, BARCEL)",
                "88 GR B. Garlu (S, ESP, ATLETI)", "86 GR L. Serri (G, GER, BAYERN)", "87 GR Nilost (G, GER, DORTMU)",
                "85 GR D. Vopekmir (F, FRA, PARISS)", "84 GR S. Ando (I, ITA, JUVENT)", "83 GR B. Velka (E, ENG, TOTTEN)",
                "83 GR M. Modo (E, ENG, LEICES)", "79 GR Vosuzen (E, ENG, WESTHA)", "83 GR O. Anhol (E, ENG, LIVERP)",
                "83 GR Tanro (S, ESP, SEVILL)", "80 GR S. Badra (S, ESP, VALENC)", "83 GR T. Rido (S, ESP, BILBAO)",
                "82 GR Rotor (G, GER, WOLFSB)", "84 GR Holqui (G, GER, BAYERL)", "80 GR L. Pekpek (G, GER, SCHALK)",
                "81 GR Risula (G, GER, MGLADB)", "81 GR Torser (P, POR, FCPORT)", "83 GR N. Kelmir (T, TUR, GALATA)",
                "79 GR H. Zendra (I, ITA, NAPOLI)", "81 GR D. Quirel (E, ENG, EVERTO)", "79 GR D. Bexdo (E, ENG, SOUTHA)",
                "77 GR Anpek (E, ENG, STOKEC)", "80 GR Bexmo (G, GER, STUTTG)", "77 GR J. Kelqui (T, TUR, FENERB)",
                "80 GR Bexostpek (N, NED, AJAXXX)", "81 GR H. Kelro (F, FRA, MARSEI)", "81 GR C. Pekser (F, FRA, OLYMPI)",
                "79 GR Mirlu (I, ITA, INTERM)", "81 GR V. Garvo (I, ITA, ACMILA)", "81 GR Risuzen (I, ITA, LAZIOO)",
                "78 GR L. Lurelsta (P, POR, SPORTI)", "82 GI H. Kelro (F, FRA, MARSEI)", "83 GI Relgarka (S, ESP, REALMA)",
                "86 G2 N. Kelmir (T, TUR, GALATA)", "94 TY T. Rido (S, ESP, BILBAO)", "88 LG K. Mirvel (L, FRA, PARISS)", "77 GR S. Quimun (N, NED, AJAXXX)"
        });
    }

    /**
     * Returns the lms list, from lms.txt or the array below. With a null Context, downloaded
     * returns the literal below without touching storage, so this method still returns a list when
     * no Context is available.
     */
    public String[] lms(Context context) {
        return downloaded(context, "lms", new String[]{
                "87 GR C. Nilro (E, BEL, MANUTD)", "86 GR Mola (E, ITA, MANCIT)", "86 GR P. Movel (E, ARG, ARSENA)",
                "86 GR Staro (E, GER, CHELSE)", "85 GR Vovelnil (S, BRA, REALMA)", "83 GR Velbexka (S, GER, BARCEL)",
                "84 GR B. Luri (S, NED, ATLETI)", "85 GR Vofi (G, FRA, BAYERN)", "84 GR Zengar (G, POR, DORTMU)",
                "85 GR Sumorel (F, BEL, PARISS)", "83 GR Anfi (I, POR, JUVENT)", "79 GR Moqui (E, BEL, TOTTEN)",
                "80 GR Peklaro (E, ITA, LEICES)", "83 GR Quiserser (E, ARG, WESTHA)", "81 GR M. Nilfi (E, GER, LIVERP)",
                "80 GR Laluost (S, BRA, SEVILL)", "80 GR T. Mirvelri (S, GER, VALENC)", "84 GR Babex (S, NED, BILBAO)",
                "81 GR Laluvel (G, FRA, WOLFSB)", "83 GR M. Bamir (G, POR, BAYERL)", "82 GR Serzen (G, BEL, SCHALK)",
                "83 GR G. Bexnil (G, ITA, MGLADB)", "83 GR D. Vohol (P, ARG, FCPORT)", "82 GR Zenrista (T, GER, GALATA)",
                "80 GR Kelludra (I, BRA, NAPOLI)", "75 GN Quistaqui (E, ESP, EVERTO)", "75 GN M. Katormo (E, NED, SOUTHA)",
                "80 GN F. Ansurel (E, FRA, STOKEC)", "78 GN A. Garlafi (G, POR, STUTTG)", "77 GR Relmun (T, BEL, FENERB)",
                "76 GR N. Kelgar (N, ENG, AJAXXX)", "81 GR T. Molusu (F, BRA, MARSEI)", "79 GR R. Velserpek (F, GER, OLYMPI)",
                "77 GN Torsu (I, BRA, INTERM)", "76 GN Bagar (I, ESP, ACMILA)", "78 GN C. Lupekdo (I, NED, LAZIOO)",
                "81 GR Rozenlu (P, FRA, SPORTI)", "81 GI B. Luri (S, NED, ATLETI)", "84 GI Serzen (G, BEL, SCHALK)",
                "88 G2 Quiserser (E, ARG, WESTHA)", "85 MO Laluost (S, BRA, SEVILL)", "75 GR Ristaro (N, NED, AJAXXX)"
        });
    }

    /**
     * Returns the rms list, from rms.txt or the array below. The array literal and downloaded's
     * toArray both build a new array on every call, so two calls never return the same object.
     * SevenMinute compares positions_short[i] with listOfPositions[on] by reference, so those two
     * must hold one stored array, not the results of separate calls.
     */
    public String[] rms(Context context) {
        return downloaded(context, "rms", new String[]{
                "89 GR E. Suri (E, ENG, MANUTD)", "86 GR G. Bexro (E, ENG, MANCIT)", "84 GR N. Kadraka (E, ENG, ARSENA)",
                "84 GR Fiostdo (E, ENG, CHELSE)", "86 GR Vozen (S, ESP, REALMA)", "87 GR Quifi (S, ESP, BARCEL)",
                "86 GR R. Relrel (S, ESP, ATLETI)", "88 GR Nilmir (G, GER, BAYERN)", "89 GR S. Mogarzen (G, GER, DORTMU)",
                "87 GR V. Roba (F, FRA, PARISS)", "85 GR Serser (I, ITA, JUVENT)", "82 GR D. Kala (E, ENG, TOTTEN)",
                "85 GR P. Relsta (E, ENG, LEICES)", "81 GR H. Torostfi (E, ENG, WESTHA)", "80 GR L. Baanrel (E, ENG, LIVERP)",
                "83 GR Dosta (S, ESP, SEVILL)", "82 GR B. Rirel (S, ESP, VALENC)", "85 GR Holbexla (S, ESP, BILBAO)",
                "81 GR V. Bexfi (G, GER, WOLFSB)", "80 GR Velhol (G, GER, BAYERL)", "84 GR Drari (G, GER, SCHALK)",
                "83 GR T. Ostsertor (G, GER, MGLADB)", "82 GR V. Dravel (P, POR, FCPORT)", "79 GR Latan (T, TUR, GALATA)",
                "82 GR N. Kapek (I, ITA, NAPOLI)", "79 GR Vomoqui (E, ENG, EVERTO)", "76 GR Bapek (E, ENG, SOUTHA)",
                "80 GR B. Rovokel (E, ENG, STOKEC)", "76 GR O. Pekbexvel (G, GER, STUTTG)", "77 GR L. Pektor (T, TUR, FENERB)",
                "76 GR Tormir (N, NED, AJAXXX)", "78 GR E. Nildra (F, FRA, MARSEI)", "75 GR H. Tantor (F, FRA, OLYMPI)",
                "78 GR Figar (I, ITA, INTERM)", "80 GR Bamunmir (I, ITA, ACMILA)", "81 GR C. Drabexdo (I, ITA, LAZIOO)",
                "76 GR O. Stamir (P, POR, SPORTI)", "82 GI Vozen (S, ESP, REALMA)", "83 GI Bamunmir (I, ITA, ACMILA)",
                "88 G2 Holbexla (S, ESP, BILBAO)", "85 MO V. Roba (F, FRA, PARISS)", "76 GR A. Fidokel (N, NED, AJAXXX)"
        });
    }

    /**
     * Returns the lws list, from lws.txt or the array below. One array mixes every card type, and
     * the only mark of the type is the two letters at indexes 3 and 4, such as "TY" in "95 TY R.
     * Gartan", whose name slice matches "79 GR R. Gartan". The LG entry here, "93 LG Garbextan (L,
     * NED, AJAXXX)", carries league letter "L" where the other AJAXXX cards carry "N".
     */
    public String[] lws(Context context) {
        return downloaded(context, "lws", new String[]{
                "85 GR F. Torla (E, ENG, MANUTD)", "86 GR G. Bexholsu (E, ENG, MANCIT)", "87 GR Serrobex (E, ENG, ARSENA)",
                "86 GR N. Ostri (E, ENG, CHELSE)", "87 GR E. Bazengar (S, ESP, REALMA)", "84 GR A. Tanpek (S, ESP, BARCEL)",
                "86 GR O. Rifitor (S, ESP, ATLETI)", "86 GR Dofista (G, GER, BAYERN)", "87 GR M. Lakel (G, GER, DORTMU)",
                "89 GR Draan (F, FRA, PARISS)", "88 GR P. Pekost (I, ITA, JUVENT)", "79 GR V. Relkelhol (E, ENG, TOTTEN)",
                "79 GR Kelhol (E, ENG, LEICES)", "82 GR Dofido (E, ENG, WESTHA)", "79 GR Bazenqui (E, ENG, LIVERP)",
                "80 GR J. Stahol (S, ESP, SEVILL)", "79 GR Drabex (S, ESP, VALENC)", "82 GR F. Garnil (S, ESP, BILBAO)",
                "82 GR Suandra (G, GER, WOLFSB)", "79 GR G. Stagaran (G, GER, BAYERL)", "82 GR V. Zentor (G, GER, SCHALK)",
                "82 GR Nilsu (G, GER, MGLADB)", "83 GR Ladravel (P, POR, FCPORT)", "79 GR S. Zenba (T, TUR, GALATA)",
                "83 GR Luqui (I, ITA, NAPOLI)", "75 GR H. Rimogar (E, ENG, EVERTO)", "76 GR F. Munro (E, ENG, SOUTHA)",
                "81 GR D. Tanqui (E, ENG, STOKEC)", "77 GR Ostbex (G, GER, STUTTG)", "78 GR Dobex (T, TUR, FENERB)",
                "81 GR Anholost (N, NED, AJAXXX)", "79 GR R. Gartan (F, FRA, MARSEI)", "75 GR Voka (F, FRA, OLYMPI)",
                "75 GR B. Serkel (I, ITA, INTERM)", "80 GR P. Bexnilqui (I, ITA, ACMILA)", "76 GR Staka (I, ITA, LAZIOO)",
                "75 GR Draluka (P, POR, SPORTI)", "82 GI Luqui (I, ITA, NAPOLI)", "84 GI Dofista (G, GER, BAYERN)",
                "86 G2 Anholost (N, NED, AJAXXX)", "95 TY R. Gartan (F, FRA, MARSEI)", "93 LG Garbextan (L, NED, AJAXXX)", "77 GR Holvemir (N, NED, AJAXXX)"
        });
    }

    /**
     * Returns the rws list, from rws.txt or the array below. Names are cut by position, not by
     * delimiter, so they may hold spaces and periods. "84 GR H. Kelgarro (S, ENG, VALENC)" slices
     * to "H. Kelgarro" because only the six leading characters and the 17 trailing ones are fixed.
     */
    public String[] rws(Context context) {
        return downloaded(context, "rws", new String[]{
                "88 GR R. Fiqui (E, FRA, MANUTD)", "83 GR P. Dratan (E, POR, MANCIT)", "83 GR T. Draro (E, BEL, ARSENA)",
                "86 GR G. Tanvo (E, ITA, CHELSE)", "87 GR P. Anbex (S, ARG, REALMA)", "83 GR Munbex (S, ENG, BARCEL)",
                "88 GR Holzen (S, BRA, ATLETI)", "84 GR Vodo (G, ESP, BAYERN)", "89 GR Velvo (G, NED, DORTMU)",
                "84 GR Zenmo (F, ESP, PARISS)", "87 GR Andra (I, NED, JUVENT)", "82 GR M. Anfibex (E, FRA, TOTTEN)",
                "79 GR Stabex (E, POR, LEICES)", "85 GR Barido (E, BEL, WESTHA)", "84 GR L. Bexmir (E, ITA, LIVERP)",
                "79 GR M. Velro (S, ARG, SEVILL)", "84 GR H. Kelgarro (S, ENG, VALENC)", "83 GR E. Rinilpek (S, BRA, BILBAO)",
                "84 GR P. Bexlu (G, ESP, WOLFSB)", "84 GR A. Garan (G, NED, BAYERL)", "83 GR J. Anlu (G, FRA, SCHALK)",
                "83 GR Robaan (G, POR, MGLADB)", "84 GR L. Quilu (P, BEL, FCPORT)", "81 GR T. Dolusu (T, ENG, GALATA)",
                "82 GR B. Holdo (I, ARG, NAPOLI)", "80 GR B. Kelvoser (E, GER, EVERTO)", "75 GR Relserba (E, BRA, SOUTHA)",
                "80 GR M. Rozen (E, ESP, STOKEC)", "79 GR Bakel (G, NED, STUTTG)", "77 GR Lutor (T, FRA, FENERB)",
                "76 GR Bakelsta (N, ITA, AJAXXX)", "80 GR Vosta (F, ARG, MARSEI)", "78 GR Doostmun (F, ENG, OLYMPI)",
                "81 GR Dravelvo (I, ARG, INTERM)", "80 GR Vokelgar (I, GER, ACMILA)", "81 GR Tanstatan (I, BRA, LAZIOO)",
                "78 GR O. Munquiost (P, ESP, SPORTI)", "82 GI Barido (E, BEL, WESTHA)", "84 GI T. Dolusu (T, ENG, GALATA)",
                "87 G2 Bakel (G, NED, STUTTG)", "93 TY Lutor (T, FRA, FENERB)", "76 GR Bastalu (N, NED, AJAXXX)"
        });
    }

    /**
     * Returns the sts list, from sts.txt or the array below. "75 GR P. Servo", "82 GI P. Servo"
     * and "86 G2 P. Servo" all give the name slice "P. Servo", so placing any one of them greys
     * out the other two in SevenMinute's results. A club may supply more than one GR card, as
     * MANUTD does with "83 GR C. Munba" and "91 GR N. Kamirmun".
     */
    public String[] sts(Context context) {
        return downloaded(context, "sts", new String[]{
                "83 GR C. Munba (E, ENG, MANUTD)", "91 GR N. Kamirmun (E, ENG, MANUTD)", "86 GR E. Relmo (E, ENG, MANCIT)",
                "91 GR M. Sulu (E, ENG, MANCIT)", "88 GR Sersu (E, ENG, ARSENA)", "92 GR Kelreldra (E, ENG, ARSENA)",
                "85 GR G. Larizen (E, ENG, CHELSE)", "90 GR Mozen (E, ENG, CHELSE)", "88 GR Velsta (S, ESP, REALMA)",
                "92 GR Moan (S, ESP, REALMA)", "89 GR Torzen (S, ESP, BARCEL)", "91 GR H. Voser (S, ESP, BARCEL)",
                "89 GR E. Dradra (S, ESP, ATLETI)", "90 GR Staqui (S, ESP, ATLETI)", "88 GR Ostvola (G, GER, BAYERN)",
                "90 GR D. Zenvo (G, GER, BAYERN)", "88 GR M. Anvel (G, GER, DORTMU)", "91 GR B. Relsusta (G, GER, DORTMU)",
                "83 GR K. Munvo (F, FRA, PARISS)", "92 GR K. Riost (F, FRA, PARISS)", "86 GR Garmo (I, ITA, JUVENT)",
                "90 GR G. Tansutor (I, ITA, JUVENT)", "79 GR Relvo (E, ENG, TOTTEN)", "81 GR S. Pekkel (E, ENG, LEICES)",
                "83 GR V. Torpekba (E, ENG, WESTHA)", "83 GR M. Ladra (E, ENG, LIVERP)", "84 GR Dodranil (S, ESP, SEVILL)",
                "83 GR G. Velzen (S, ESP, VALENC)", "82 GR E. Quisu (S, ESP, BILBAO)", "83 GR N. Dradoba (G, GER, WOLFSB)",
                "84 GR M. Lutorlu (G, GER, BAYERL)", "80 GR B. Drahol (G, GER, SCHALK)", "80 GR L. Voro (G, GER, MGLADB)",
                "83 GR A. Kelpekqui (P, POR, FCPORT)", "80 GR N. Bexqui (T, TUR, GALATA)", "79 GR Quimirdra (I, ITA, NAPOLI)",
                "77 GR Fifi (E, ENG, EVERTO)", "77 GR O. Dofila (E, ENG, SOUTHA)", "75 GR P. Servo (E, ENG, STOKEC)",
                "80 GR K. Surelri (G, GER, STUTTG)", "76 GR D. Munsta (T, TUR, FENERB)", "75 GR Stagar (N, NED, AJAXXX)",
                "81 GR S. Fifimir (F, FRA, MARSEI)", "81 GR Zenfi (F, FRA, OLYMPI)", "75 GR Bala (I, ITA, INTERM)",
                "79 GR Tanost (I, ITA, ACMILA)", "77 GR Seran (I, ITA, LAZIOO)", "75 GR Tananvo (P, POR, SPORTI)",
                "82 GI P. Servo (E, ENG, STOKEC)", "83 GI Fifi (E, ENG, EVERTO)", "86 G2 P. Servo (E, ENG, STOKEC)",
                "93 TY Bala (I, ITA, INTERM)", "86 MO S. Pekkel (E, ENG, LEICES)", "88 LG Tortan (L, BRA, BARCEL)", "78 GR J. Serkado (N, NED, AJAXXX)"
        });
    }

    /**
     * The lines of files/playerlists/<code>.txt, an entry each, when there is a context and that
     * file holds a line; otherwise the shipped list. A failed download leaves an empty file.
     */
    private String[] downloaded(Context context, String code, String[] shipped) {
        // A null Context has no files directory to read, so the shipped array is returned as it
        // is, the same object the caller passed in.
        if (context == null) {
            return shipped;
        }
        // Lines are gathered here first because the number of lines is only known once the file
        // has been read to its end.
        List<String> entries = new ArrayList<String>();
        try {
            // The path is resolved under Context.getFilesDir(), so playerlists is a subdirectory
            // of the app's private files. A missing file makes FileInputStream throw
            // FileNotFoundException, an IOException, which leads to the shipped list. With no
            // charset given, InputStreamReader decodes bytes with the platform default.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(context.getFilesDir(), "playerlists/" + code + ".txt"))));
            String line;
            // readLine strips the line terminator and nothing else. Each line becomes an entry
            // unchecked, so a blank line or a line in another layout is still cut at SevenMinute's
            // fixed offsets. Duplicate lines are kept.
            while ((line = reader.readLine()) != null) {
                entries.add(line);
            }
            reader.close();
        } catch (IOException e) {
            // A read error, even after some lines have been read, throws away everything gathered
            // and returns the whole shipped list, so a partly read file never yields a partial
            // list.
            return shipped;
        }
        // An existing but empty file yields no entries and so also falls back to shipped.
        // Otherwise the file's lines form the result in file order; for example, a three-line file
        // gives a three-element array.
        return entries.isEmpty() ? shipped : entries.toArray(new String[0]);
    }
}
