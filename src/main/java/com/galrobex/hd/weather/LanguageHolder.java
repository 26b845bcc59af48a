/*
 * Builds in-memory lookup tables once, turning weather symbol identifiers into display text for
 * thirteen languages, and answers lookups against the JVM's current default locale. The enum's
 * single constant runs the constructor, which calls each private builder in turn. Every builder
 * fills a fresh WordHolder with identifier-to-text pairs and registers it in languageMap under one
 * to three Locale keys. After construction no code shown changes the tables, and getTranslatedWord
 * only reads them. It picks the table whose Locale equals Locale.getDefault() and returns the text
 * for the given identifier, or null when the locale or the identifier has no entry.
 */
package com.galrobex.hd.weather;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Single-constant enum used as a process-wide holder. The JVM creates INSTANCE, and so runs the
 * constructor and all thirteen builders, once during class initialization, the first time
 * LanguageHolder is used. Callers reach the tables only through INSTANCE.getTranslatedWord,
 * because languageMap and every builder are private.
 */
public enum LanguageHolder {

    /**
     * The only instance. Every lookup goes through it, so all callers share one languageMap and
     * one set of WordHolder tables.
     */
    INSTANCE;

    /**
     * Maps a Locale to its table. Keys are compared with Locale.equals, so language, country and
     * any script, variant or extensions must all match. After construction it holds 19 keys
     * pointing at 13 WordHolder objects, because several builders register one table under both a
     * language-only and a language-plus-country locale.
     */
    private final Map<Locale, WordHolder> languageMap;

    /**
     * The order of the builder calls does not change the result as written: each builder uses its
     * own WordHolder and no two builders register the same Locale. If a new builder reused an
     * existing Locale, the one called later would win, because HashMap.put replaces the earlier
     * value for an equal key.
     */
    LanguageHolder() {
        // Must be assigned before any builder runs, since every builder writes into this map. The
        // field is final, so this constructor is the only place it can be set.
        languageMap = new HashMap<Locale, LanguageHolder.WordHolder>();
        // fill the map with different locales
        addItalianMap();
        addFrenchMap();
        addSwedishMap();
        addSpanishMap();
        addPortugueseMap();
        addBrazilPortugueseMap();
        addRussianMap();
        addKoreanMap();
        addJapaneseMap();
        addGermanMap();
        addDanishMap();
        addPolishMap();
        // Last table registered. A new language needs a builder like the others and a call in this
        // list; a builder that is never called leaves its table out of languageMap, and lookups
        // for that locale return null.
        addNorwegianMap();
    }

    /**
     * Looks up display text for a weather symbol identifier in the current default locale's table.
     * The default is read on every call, so a later Locale.setDefault switches languages without
     * rebuilding anything. Returns null when the default locale has no table, for example en_US,
     * or de_AT, since only de_DE and de are registered and nothing falls back from country to
     * language. It also returns null when the identifier is absent from that table, including a
     * null stringId, because no table holds a null key.
     */
    public String getTranslatedWord(final String stringId) {
        // Stays null unless both lookups succeed, so callers must handle a null result for
        // unsupported locales and unknown identifiers.
        String value = null;
        // Exact Locale match only. A default of plain sv finds nothing, because the Swedish table
        // is registered only under sv_SE. A default of plain it finds the Italian table, because
        // both it and it_IT are registered.
        final WordHolder wordHolder = languageMap.get(Locale.getDefault());
        // Skips the second lookup for locales with no table; without this check, reading wordMap
        // from a null holder would throw NullPointerException.
        if (wordHolder != null) {
            // Identifiers are matched as whole strings, so a day identifier and its night form are
            // separate keys. For example, wsymbol_0002_sunny_intervals and
            // wsymbol_0002_sunny_intervals_night each need their own entry. The value comes back
            // exactly as stored, including any surrounding spaces or tab.
            value = wordHolder.wordMap.get(stringId);
        }
        return value;
    }

    /**
     * Builds the Italian table from 32 distinct identifiers, 18 daytime and 14 ending in _night,
     * the same key set every builder here fills. It then registers the table for it_IT and it. A
     * later put for an identifier already present replaces the earlier text.
     */
    private void addItalianMap() {
        final WordHolder word = new WordHolder();

        // This first value for wsymbol_0012_heavy_snow_showers is replaced a few lines below, so a
        // lookup returns "Neve forte", not "Rovesci nevosi".
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "Rovesci nevosi");
        word.wordMap.put("wsymbol_0016_thundery_showers", "Temporali");
        word.wordMap.put("wsymbol_0024_thunderstorms", "Temporali");
        word.wordMap.put("wsymbol_0021_cloudy_with_sleet", "Nevischio");
        word.wordMap.put("wsymbol_0013_sleet_showers", "Nevischio");
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "Neve forte");
        word.wordMap.put("wsymbol_0011_light_snow_showers", "Neve debole");
        word.wordMap.put("wsymbol_0018_cloudy_with_heavy_rain", "Rovesci");
        word.wordMap.put("wsymbol_0010_heavy_rain_showers", "Rovesci isolati");
        word.wordMap.put("wsymbol_0009_light_rain_showers", "Rovesci isolati");
        word.wordMap.put("wsymbol_0020_cloudy_with_heavy_snow", "Blizzard");
        word.wordMap.put("wsymbol_0019_cloudy_with_light_snow", "Neve debole");
        word.wordMap.put("wsymbol_0017_cloudy_with_light_rain", "Pioggia");
        word.wordMap.put("wsymbol_0002_sunny_intervals", "Nuvole sparse");
        word.wordMap.put("wsymbol_0001_sunny", "Sereno");
        word.wordMap.put("wsymbol_0007_fog", "Nebbia");
        word.wordMap.put("wsymbol_0006_mist", "Foschia");
        word.wordMap.put("wsymbol_0004_black_low_cloud", "Coperto");
        word.wordMap.put("wsymbol_0003_white_cloud", "Nuvoloso");

        // Same pattern for the night identifier: the later put on
        // wsymbol_0028_heavy_snow_showers_night replaces this value, so the lookup yields "Neve
        // forte".
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Rovesci nevosi");
        word.wordMap.put("wsymbol_0032_thundery_showers_night", "Temporali");
        word.wordMap.put("wsymbol_0040_thunderstorms_night", "Temporali");
        word.wordMap.put("wsymbol_0037_cloudy_with_sleet_night", "Nevischio");
        word.wordMap.put("wsymbol_0029_sleet_showers_night", "Nevischio");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Neve forte");
        word.wordMap.put("wsymbol_0027_light_snow_showers_night", "Neve debole");
        word.wordMap.put("wsymbol_0026_heavy_rain_showers_night", "Rovesci isolati");
        word.wordMap.put("wsymbol_0025_light_rain_showers_night", "Rovesci isolati");
        word.wordMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", "Rovesci");
        word.wordMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", "Blizzard");
        word.wordMap.put("wsymbol_0035_cloudy_with_light_snow_night", "Neve debole");
        word.wordMap.put("wsymbol_0033_cloudy_with_light_rain_night", "Pioggia");
        // In all thirteen tables the night identifiers cover precipitation, thunder, sunny
        // intervals and clear sky. None of them has a _night key for fog, mist or the two
        // cloud-cover identifiers, so such a lookup returns null.
        word.wordMap.put("wsymbol_0002_sunny_intervals_night", "Nuvole sparse");
        word.wordMap.put("wsymbol_0008_clear_sky_night", "Sereno");
        // One WordHolder object serves both keys, so it_IT and the language-only it give identical
        // results, and any change to word would show under both.
        languageMap.put(Locale.ITALY, word);
        languageMap.put(Locale.ITALIAN, word);
    }

    /**
     * Per-language table. It is a non-static inner class, so each instance is tied to the
     * enclosing INSTANCE. The builders create it with a plain new WordHolder() because they run
     * inside that instance.
     */
    public class WordHolder {
        /**
         * Identifier-to-text pairs. Although the field is private, the enclosing enum reads and
         * writes it directly: the builders fill it and getTranslatedWord reads it. No code shown
         * exposes it to other classes.
         */
        private final Map<String, String> wordMap = new HashMap<String, String>();
    }

    /**
     * Builds the French table and registers it under fr_FR, fr and fr_CA, so a Canadian French
     * default resolves to the same text as France. Both puts for each repeated heavy-snow
     * identifier store the same value, so the repeat leaves the entry as it was.
     */
    private void addFrenchMap() {
        final WordHolder word = new WordHolder();
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "Chutes de neige");
        word.wordMap.put("wsymbol_0016_thundery_showers", "Averses orageuses");
        word.wordMap.put("wsymbol_0024_thunderstorms", "Orage");
        word.wordMap.put("wsymbol_0021_cloudy_with_sleet", "Nuageux avec grÃ©sil");
        word.wordMap.put("wsymbol_0013_sleet_showers", "GrÃ©sil");
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "Chutes de neige");
        word.wordMap.put("wsymbol_0011_light_snow_showers", "Neige faible");
        word.wordMap.put("wsymbol_0018_cloudy_with_heavy_rain", "Pluie battante");
        word.wordMap.put("wsymbol_0010_heavy_rain_showers", "Averses de pluie");
        word.wordMap.put("wsymbol_0009_light_rain_showers", "Averses de pluie");
        word.wordMap.put("wsymbol_0020_cloudy_with_heavy_snow", "Blizzard");
        word.wordMap.put("wsymbol_0019_cloudy_with_light_snow", "Neige faible");
        word.wordMap.put("wsymbol_0017_cloudy_with_light_rain", "Bruine");
        word.wordMap.put("wsymbol_0007_fog", "Brouillard");
        word.wordMap.put("wsymbol_0006_mist", "Brouillard");
        word.wordMap.put("wsymbol_0004_black_low_cloud", "Couvert");
        word.wordMap.put("wsymbol_0003_white_cloud", "Nuageux");
        word.wordMap.put("wsymbol_0002_sunny_intervals", "Partiellement nuageux");
        word.wordMap.put("wsymbol_0001_sunny", "EnsoleillÃ©");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Chutes de neige");
        word.wordMap.put("wsymbol_0032_thundery_showers_night", "Averses orageuses");
        word.wordMap.put("wsymbol_0040_thunderstorms_night", "Orage");
        word.wordMap.put("wsymbol_0037_cloudy_with_sleet_night", "Nuageux avec grÃ©sil");
        word.wordMap.put("wsymbol_0029_sleet_showers_night", "GrÃ©sil");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Chutes de neige");
        word.wordMap.put("wsymbol_0027_light_snow_showers_night", "Neige faible");
        word.wordMap.put("wsymbol_0026_heavy_rain_showers_night", "Averses de pluie");
        word.wordMap.put("wsymbol_0025_light_rain_showers_night", "Averses de pluie");
        word.wordMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", "Pluie");
        word.wordMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", "Neige");
        word.wordMap.put("wsymbol_0035_cloudy_with_light_snow_night", "Neige faible");
        word.wordMap.put("wsymbol_0033_cloudy_with_light_rain_night", "Bruine");
        word.wordMap.put("wsymbol_0002_sunny_intervals_night", "Partiellement nuageux");
        word.wordMap.put("wsymbol_0008_clear_sky_night", "Ciel degagÃ©");
        languageMap.put(Locale.FRANCE, word);
        languageMap.put(Locale.FRENCH, word);
        // Locale.CANADA_FRENCH is fr_CA. Because the same object sits under three keys, this table
        // is reached by more locales than any other.
        languageMap.put(Locale.CANADA_FRENCH, word);
    }

    /**
     * Builds the Swedish table, registered only under sv_SE. Many daytime values carry a leading
     * and trailing space while the night values do not. getTranslatedWord returns them unchanged,
     * so wsymbol_0001_sunny and the other padded entries come back with the spaces in place.
     */
    private void addSwedishMap() {

        final WordHolder word = new WordHolder();
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", " Kraftigt snÃ¶fall ");
        word.wordMap.put("wsymbol_0016_thundery_showers", " Ã…skvÃ¤der ");
        word.wordMap.put("wsymbol_0024_thunderstorms", "Ã…skvÃ¤der");
        word.wordMap.put("wsymbol_0021_cloudy_with_sleet", " SnÃ¶blandat regn ");
        word.wordMap.put("wsymbol_0013_sleet_showers", "SnÃ¶blandat regn");
        // Replaces the padded value stored for this identifier at the top of the method. The final
        // daytime heavy-snow text therefore has no surrounding spaces, like its night entry.
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "Kraftigt snÃ¶fall");
        word.wordMap.put("wsymbol_0011_light_snow_showers", " LÃ¤tt snÃ¶fall ");
        word.wordMap.put("wsymbol_0018_cloudy_with_heavy_rain", " Kraftigt regn ");
        word.wordMap.put("wsymbol_0010_heavy_rain_showers", " Regn ");
        word.wordMap.put("wsymbol_0009_light_rain_showers", "Regn");
        word.wordMap.put("wsymbol_0020_cloudy_with_heavy_snow", " SnÃ¶storm ");
        word.wordMap.put("wsymbol_0019_cloudy_with_light_snow", "LÃ¤tt snÃ¶fall");
        word.wordMap.put("wsymbol_0017_cloudy_with_light_rain", " Duggregn ");
        word.wordMap.put("wsymbol_0007_fog", " Dimma ");
        word.wordMap.put("wsymbol_0006_mist", " Dis ");
        word.wordMap.put("wsymbol_0004_black_low_cloud", " Mulet ");
        word.wordMap.put("wsymbol_0003_white_cloud", " Molnigt ");
        word.wordMap.put("wsymbol_0002_sunny_intervals", " Delvis molnigt ");
        word.wordMap.put("wsymbol_0001_sunny", " Soligt ");

        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Kraftigt snÃ¶fall");
        word.wordMap.put("wsymbol_0032_thundery_showers_night", "Ã…skvÃ¤der");
        word.wordMap.put("wsymbol_0040_thunderstorms_night", "Ã…skvÃ¤der");
        word.wordMap.put("wsymbol_0037_cloudy_with_sleet_night", "SnÃ¶blandat regn");
        word.wordMap.put("wsymbol_0029_sleet_showers_night", "SnÃ¶blandat regn");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Kraftigt snÃ¶fall");
        word.wordMap.put("wsymbol_0027_light_snow_showers_night", "LÃ¤tt snÃ¶fall");
        word.wordMap.put("wsymbol_0026_heavy_rain_showers_night", "Regn");
        word.wordMap.put("wsymbol_0025_light_rain_showers_night", "Regn");
        word.wordMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", "Kraftigt regn");
        word.wordMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", "SnÃ¶storm");
        word.wordMap.put("wsymbol_0035_cloudy_with_light_snow_night", "LÃ¤tt snÃ¶fall");
        word.wordMap.put("wsymbol_0033_cloudy_with_light_rain_night", "Duggregn");
        word.wordMap.put("wsymbol_0002_sunny_intervals_night", "Delvis molnigt");
        word.wordMap.put("wsymbol_0008_clear_sky_night", "klart");
        // Built from language and country codes, so it equals a default locale of sv_SE but not
        // plain sv or sv_FI.
        final Locale swedish = new Locale("sv", "SE");
        languageMap.put(swedish, word);

    }

    /**
     * Builds the Spanish table, registered only under es_ES; defaults such as es_MX or plain es
     * get null from getTranslatedWord. As in the Swedish table, several daytime values are padded
     * with spaces and are returned padded.
     */
    private void addSpanishMap() {
        final WordHolder word = new WordHolder();
        // Overwritten by the unpadded "Fuerte nevada" a few lines below, so only the later value
        // remains in the map.
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", " Fuerte nevada ");
        word.wordMap.put("wsymbol_0016_thundery_showers", " Tormenta ");
        word.wordMap.put("wsymbol_0024_thunderstorms", "Tormenta");
        word.wordMap.put("wsymbol_0021_cloudy_with_sleet", " Aguanieve ");
        word.wordMap.put("wsymbol_0013_sleet_showers", "Aguanieve");
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "Fuerte nevada");
        word.wordMap.put("wsymbol_0011_light_snow_showers", " Nevada ligera ");
        word.wordMap.put("wsymbol_0018_cloudy_with_heavy_rain", " Fuerte lluvia ");
        word.wordMap.put("wsymbol_0010_heavy_rain_showers", " Lluvia ");
        word.wordMap.put("wsymbol_0009_light_rain_showers", "Lluvia");
        word.wordMap.put("wsymbol_0020_cloudy_with_heavy_snow", " Ventisca ");
        word.wordMap.put("wsymbol_0019_cloudy_with_light_snow", "Nevada ligera");
        word.wordMap.put("wsymbol_0017_cloudy_with_light_rain", " Llovizna ");
        word.wordMap.put("wsymbol_0007_fog", " Niebla ");
        word.wordMap.put("wsymbol_0006_mist", " Bruma ");
        word.wordMap.put("wsymbol_0004_black_low_cloud", " Encapotado ");
        word.wordMap.put("wsymbol_0003_white_cloud", " Nuboso ");
        word.wordMap.put("wsymbol_0002_sunny_intervals", " Parcialmente nuboso ");
        word.wordMap.put("wsymbol_0001_sunny", " Soleado ");

        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Fuerte nevada");
        word.wordMap.put("wsymbol_0032_thundery_showers_night", "Tormenta");
        word.wordMap.put("wsymbol_0040_thunderstorms_night", "Tormenta");
        word.wordMap.put("wsymbol_0037_cloudy_with_sleet_night", "Aguanieve");
        word.wordMap.put("wsymbol_0029_sleet_showers_night", "Aguanieve");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Fuerte nevada");
        word.wordMap.put("wsymbol_0027_light_snow_showers_night", "Nevada ligera");
        word.wordMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", "Fuerte lluvia");
        word.wordMap.put("wsymbol_0026_heavy_rain_showers_night", "Lluvia");
        word.wordMap.put("wsymbol_0025_light_rain_showers_night", "Lluvia");
        word.wordMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", "Ventisca");
        word.wordMap.put("wsymbol_0035_cloudy_with_light_snow_night", "Nevada ligera");
        word.wordMap.put("wsymbol_0033_cloudy_with_light_rain_night", "Llovizna");
        word.wordMap.put("wsymbol_0002_sunny_intervals_night", "Parcialmente nuboso");
        word.wordMap.put("wsymbol_0008_clear_sky_night", "Claro");
        // Language plus country only. No language-only Spanish key exists, unlike the Italian,
        // French, Korean, Japanese and German tables.
        final Locale spanish = new Locale("es", "ES");
        languageMap.put(spanish, word);
    }

    /**
     * Builds the table for pt_PT. The pt_BR builder fills a separate WordHolder with the same
     * pairs as written, so editing one leaves the other unchanged.
     */
    private void addPortugueseMap() {
        final WordHolder word = new WordHolder();
        // Replaced below by the unpadded value for the same identifier, so lookups see "Neve
        // forte" without spaces.
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", " Neve forte ");
        word.wordMap.put("wsymbol_0016_thundery_showers", " Temporal ");
        word.wordMap.put("wsymbol_0024_thunderstorms", "Temporal");
        word.wordMap.put("wsymbol_0021_cloudy_with_sleet", " Granizo ");
        word.wordMap.put("wsymbol_0013_sleet_showers", "Granizo");
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "Neve forte");
        word.wordMap.put("wsymbol_0011_light_snow_showers", " Neve suave ");
        word.wordMap.put("wsymbol_0018_cloudy_with_heavy_rain", " Chuva intensa ");
        word.wordMap.put("wsymbol_0010_heavy_rain_showers", " Chuva ");
        word.wordMap.put("wsymbol_0009_light_rain_showers", "Chuva");
        word.wordMap.put("wsymbol_0020_cloudy_with_heavy_snow", " Nevasca ");
        word.wordMap.put("wsymbol_0019_cloudy_with_light_snow", "Neve Suave");
        word.wordMap.put("wsymbol_0017_cloudy_with_light_rain", " Garoa ");
        word.wordMap.put("wsymbol_0007_fog", " Nevoeiro ");
        word.wordMap.put("wsymbol_0006_mist", " Neblina ");
        word.wordMap.put("wsymbol_0004_black_low_cloud", " Encoberto ");
        word.wordMap.put("wsymbol_0003_white_cloud", " Nublado ");
        word.wordMap.put("wsymbol_0002_sunny_intervals", " Parcialmente nublado ");
        word.wordMap.put("wsymbol_0001_sunny", " Ensolarado ");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Neve forte");
        word.wordMap.put("wsymbol_0032_thundery_showers_night", "Temporal");
        word.wordMap.put("wsymbol_0040_thunderstorms_night", "Temporal");
        word.wordMap.put("wsymbol_0037_cloudy_with_sleet_night", "Granizo");
        word.wordMap.put("wsymbol_0029_sleet_showers_night", "Granizo");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Neve forte");
        word.wordMap.put("wsymbol_0027_light_snow_showers_night", "Neve suave");
        word.wordMap.put("wsymbol_0026_heavy_rain_showers_night", "Chuva intensa");
        word.wordMap.put("wsymbol_0025_light_rain_showers_night", "Chuva");
        word.wordMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", "Chuva intensa");
        word.wordMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", "Nevasca");
        word.wordMap.put("wsymbol_0035_cloudy_with_light_snow_night", "Neve Suave");
        word.wordMap.put("wsymbol_0033_cloudy_with_light_rain_night", "Garoa");
        word.wordMap.put("wsymbol_0002_sunny_intervals_night", "Parcialmente nublado");
        word.wordMap.put("wsymbol_0008_clear_sky_night", "Claro");
        final Locale portuguese = new Locale("pt", "PT");
        languageMap.put(portuguese, word);
    }

    /**
     * Builds the pt_BR table with its own WordHolder rather than reusing the pt_PT one. A default
     * of plain pt matches neither table, since no language-only Portuguese key is registered.
     */
    private void addBrazilPortugueseMap() {
        final WordHolder word = new WordHolder();
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", " Neve forte ");
        word.wordMap.put("wsymbol_0016_thundery_showers", " Temporal ");
        word.wordMap.put("wsymbol_0024_thunderstorms", "Temporal");
        word.wordMap.put("wsymbol_0021_cloudy_with_sleet", " Granizo ");
        word.wordMap.put("wsymbol_0013_sleet_showers", "Granizo");
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "Neve forte");
        word.wordMap.put("wsymbol_0011_light_snow_showers", " Neve suave ");
        word.wordMap.put("wsymbol_0018_cloudy_with_heavy_rain", " Chuva intensa ");
        word.wordMap.put("wsymbol_0010_heavy_rain_showers", " Chuva ");
        word.wordMap.put("wsymbol_0009_light_rain_showers", "Chuva");
        word.wordMap.put("wsymbol_0020_cloudy_with_heavy_snow", " Nevasca ");
        word.wordMap.put("wsymbol_0019_cloudy_with_light_snow", "Neve Suave");
        word.wordMap.put("wsymbol_0017_cloudy_with_light_rain", " Garoa ");
        word.wordMap.put("wsymbol_0007_fog", " Nevoeiro ");
        word.wordMap.put("wsymbol_0006_mist", " Neblina ");
        word.wordMap.put("wsymbol_0004_black_low_cloud", " Encoberto ");
        word.wordMap.put("wsymbol_0003_white_cloud", " Nublado ");
        word.wordMap.put("wsymbol_0002_sunny_intervals", " Parcialmente nublado ");
        word.wordMap.put("wsymbol_0001_sunny", " Ensolarado ");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Neve forte");
        word.wordMap.put("wsymbol_0032_thundery_showers_night", "Temporal");
        word.wordMap.put("wsymbol_0040_thunderstorms_night", "Temporal");
        word.wordMap.put("wsymbol_0037_cloudy_with_sleet_night", "Granizo");
        word.wordMap.put("wsymbol_0029_sleet_showers_night", "Granizo");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Neve forte");
        word.wordMap.put("wsymbol_0027_light_snow_showers_night", "Neve suave");
        word.wordMap.put("wsymbol_0026_heavy_rain_showers_night", "Chuva intensa");
        word.wordMap.put("wsymbol_0025_light_rain_showers_night", "Chuva");
        word.wordMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", "Chuva intensa");
        word.wordMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", "Nevasca");
        word.wordMap.put("wsymbol_0035_cloudy_with_light_snow_night", "Neve Suave");
        word.wordMap.put("wsymbol_0033_cloudy_with_light_rain_night", "Garoa");
        word.wordMap.put("wsymbol_0002_sunny_intervals_night", "Parcialmente nublado");
        word.wordMap.put("wsymbol_0008_clear_sky_night", "Claro");
        // Equals a default of pt_BR only; pt_PT is served by the separate object registered in
        // addPortugueseMap.
        final Locale brazilportuguese = new Locale("pt", "BR");
        languageMap.put(brazilportuguese, word);
    }

    /**
     * Builds the Russian table, registered under ru_RU only. Values are written as Unicode
     * escapes, which Java turns into ordinary characters in the string literals. The map stores
     * and returns those strings unchanged.
     */
    private void addRussianMap() {

        final WordHolder word = new WordHolder();
        // As in the other tables, this padded value is replaced by the later put for the same
        // identifier, which has no surrounding spaces.
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", " \u00d0\u00a1\u00d0\u00b8\u00d0\u00bb\u00d1\u0152\u00d0\u00bd\u00d1\u2039\u00d0\u00b9 \u00d1?\u00d0\u00bd\u00d0\u00b5\u00d0\u00b3 ");
        word.wordMap.put("wsymbol_0016_thundery_showers", " \u00d0\u201c\u00d1\u20ac\u00d0\u00be\u00d0\u00b7\u00d0\u00b0 ");
        word.wordMap.put("wsymbol_0024_thunderstorms", "\u00d0\u201c\u00d1\u20ac\u00d0\u00be\u00d0\u00b7\u00d0\u00b0");
        word.wordMap.put("wsymbol_0021_cloudy_with_sleet", " \u00d0\u201c\u00d0\u00be\u00d0\u00bb\u00d0\u00be\u00d0\u00bb\u00d0\u00b5\u00d0\u00b4 ");
        word.wordMap.put("wsymbol_0013_sleet_showers", "\u00d0\u201c\u00d0\u00be\u00d0\u00bb\u00d0\u00be\u00d0\u00bb\u00d0\u00b5\u00d0\u00b4");
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "\u00d0\u00a1\u00d0\u00b8\u00d0\u00bb\u00d1\u0152\u00d0\u00bd\u00d1\u2039\u00d0\u00b9 \u00d1?\u00d0\u00bd\u00d0\u00b5\u00d0\u00b3");
        word.wordMap.put("wsymbol_0011_light_snow_showers", " \u00d0?\u00d0\u00b5\u00d0\u00b1\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d1\u02c6\u00d0\u00be\u00d0\u00b9 \u00d1?\u00d0\u00bd\u00d0\u00b5\u00d0\u00b3 ");
        word.wordMap.put("wsymbol_0018_cloudy_with_heavy_rain", " \u00d0\u00a1\u00d0\u00b8\u00d0\u00bb\u00d1\u0152\u00d0\u00bd\u00d1\u2039\u00d0\u00b9 \u00d0\u00b4\u00d0\u00be\u00d0\u00b6\u00d0\u00b4\u00d1\u0152 ");
        word.wordMap.put("wsymbol_0010_heavy_rain_showers", " \u00d0\u201d\u00d0\u00be\u00d0\u00b6\u00d0\u00b4\u00d1\u0152 ");
        word.wordMap.put("wsymbol_0009_light_rain_showers", "\u00d0\u201d\u00d0\u00be\u00d0\u00b6\u00d0\u00b4\u00d1\u0152");
        word.wordMap.put("wsymbol_0020_cloudy_with_heavy_snow", " \u00d0\u0153\u00d0\u00b5\u00d1\u201a\u00d0\u00b5\u00d0\u00bb\u00d1\u0152 ");
        word.wordMap.put("wsymbol_0019_cloudy_with_light_snow", "\u00d0?\u00d0\u00b5\u00d0\u00b1\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d1\u02c6\u00d0\u00be\u00d0\u00b9 \u00d1?\u00d0\u00bd\u00d0\u00b5\u00d0\u00b3");
        word.wordMap.put("wsymbol_0017_cloudy_with_light_rain", " \u00d0\u0153\u00d0\u00be\u00d1\u20ac\u00d0\u00be\u00d1?\u00d1?\u00d1\u2030\u00d0\u00b8\u00d0\u00b9 \u00d0\u00b4\u00d0\u00be\u00d0\u00b6\u00d0\u00b4\u00d1\u0152 ");
        word.wordMap.put("wsymbol_0007_fog", " \u00d0\u00a2\u00d1\u0192\u00d0\u00bc\u00d0\u00b0\u00d0\u00bd ");
        word.wordMap.put("wsymbol_0006_mist", " \u00d0\u201d\u00d1\u2039\u00d0\u00bc\u00d0\u00ba\u00d0\u00b0 ");
        word.wordMap.put("wsymbol_0004_black_low_cloud", " \u00d0\u0178\u00d0\u00b0\u00d1?\u00d0\u00bc\u00d1\u0192\u00d1\u20ac\u00d0\u00bd\u00d0\u00be ");
        word.wordMap.put("wsymbol_0003_white_cloud", " \u00d0\u017e\u00d0\u00b1\u00d0\u00bb\u00d0\u00b0\u00d1\u2021\u00d0\u00bd\u00d0\u00be\u00d1?\u00d1\u201a\u00d1\u0152 ");
        word.wordMap.put("wsymbol_0002_sunny_intervals", " \u00d0\u0178\u00d0\u00b5\u00d1\u20ac\u00d0\u00b5\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d0\u00bd\u00d0\u00b0\u00d1? \u00d0\u00be\u00d0\u00b1\u00d0\u00bb\u00d0\u00b0\u00d1\u2021\u00d0\u00bd\u00d0\u00be\u00d1?\u00d1\u201a\u00d1\u0152 ");
        word.wordMap.put("wsymbol_0001_sunny", " \u00d0\u00a1\u00d0\u00be\u00d0\u00bb\u00d0\u00bd\u00d1\u2020\u00d0\u00b5 ");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "\u00d0\u00a1\u00d0\u00b8\u00d0\u00bb\u00d1\u0152\u00d0\u00bd\u00d1\u2039\u00d0\u00b9 \u00d1?\u00d0\u00bd\u00d0\u00b5\u00d0\u00b3");
        word.wordMap.put("wsymbol_0032_thundery_showers_night", "\u00d0\u201c\u00d1\u20ac\u00d0\u00be\u00d0\u00b7\u00d0\u00b0");
        word.wordMap.put("wsymbol_0040_thunderstorms_night", "\u00d0\u201c\u00d1\u20ac\u00d0\u00be\u00d0\u00b7\u00d0\u00b0");
        word.wordMap.put("wsymbol_0037_cloudy_with_sleet_night", "\u00d0\u201c\u00d0\u00be\u00d0\u00bb\u00d0\u00be\u00d0\u00bb\u00d0\u00b5\u00d0\u00b4");
        word.wordMap.put("wsymbol_0029_sleet_showers_night", "\u00d0\u201c\u00d0\u00be\u00d0\u00bb\u00d0\u00be\u00d0\u00bb\u00d0\u00b5\u00d0\u00b4");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "\u00d0\u00a1\u00d0\u00b8\u00d0\u00bb\u00d1\u0152\u00d0\u00bd\u00d1\u2039\u00d0\u00b9 \u00d1?\u00d0\u00bd\u00d0\u00b5\u00d0\u00b3");
        word.wordMap.put("wsymbol_0027_light_snow_showers_night", "\u00d0?\u00d0\u00b5\u00d0\u00b1\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d1\u02c6\u00d0\u00be\u00d0\u00b9 \u00d1?\u00d0\u00bd\u00d0\u00b5\u00d0\u00b3");
        word.wordMap.put("wsymbol_0026_heavy_rain_showers_night", "\u00d0\u201d\u00d0\u00be\u00d0\u00b6\u00d0\u00b4\u00d1\u0152");
        word.wordMap.put("wsymbol_0025_light_rain_showers_night", "\u00d0\u201d\u00d0\u00be\u00d0\u00b6\u00d0\u00b4\u00d1\u0152");
        word.wordMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", "\u00d0\u00a1\u00d0\u00b8\u00d0\u00bb\u00d1\u0152\u00d0\u00bd\u00d1\u2039\u00d0\u00b9 \u00d0\u00b4\u00d0\u00be\u00d0\u00b6\u00d0\u00b4\u00d1\u0152");
        word.wordMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", "\u00d0\u0153\u00d0\u00b5\u00d1\u201a\u00d0\u00b5\u00d0\u00bb\u00d1\u0152");
        word.wordMap.put("wsymbol_0035_cloudy_with_light_snow_night", "\u00d0?\u00d0\u00b5\u00d0\u00b1\u00d0\u00be\u00d0\u00bb\u00d1\u0152\u00d1\u02c6\u00d0\u00be\u00d0\u00b9 \u00d1?\u00d0\u00bd\u00d0\u00b5\u00d0\u00b3");
        word.wordMap.put("wsymbol_0033_cloudy_with_light_rain_night", "\u00d0\u0153\u00d0\u00be\u00d1\u20ac\u00d0\u00be\u00d1?\u00d1?\u00d1\u2030\u00d0\u00b8\u00d0\u00b9 \u00d0\u00b4\u00d0\u00be\u00d0\u00b6\u00d0\u00b4\u00d1\u0152");
        word.wordMap.put("wsymbol_0002_sunny_intervals_night", "\u00d0\u0178\u00d0\u00b5\u00d1\u20ac\u00d0\u00b5\u00d0\u00bc\u00d0\u00b5\u00d0\u00bd\u00d0\u00bd\u00d0\u00b0\u00d1? \u00d0\u00be\u00d0\u00b1\u00d0\u00bb\u00d0\u00b0\u00d1\u2021\u00d0\u00bd\u00d0\u00be\u00d1?\u00d1\u201a\u00d1\u0152");
        word.wordMap.put("wsymbol_0008_clear_sky_night", "\u00d1?\u00d1?\u00d0\u00bd\u00d0\u00be");
        // Equals a default locale of ru_RU only; plain ru or ru_UA gets no table.
        final Locale russian = new Locale("ru", "RU");
        languageMap.put(russian, word);

    }

    /**
     * Builds the Korean table and registers the same object under ko_KR (Locale.KOREA) and ko
     * (Locale.KOREAN). The padded first value for the heavy-snow identifier is overwritten by the
     * unpadded one below it.
     */
    private void addKoreanMap() {
        final WordHolder word = new WordHolder();
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", " \u00ed?\u00ad\u00ec\u201e\u00a4 ");
        word.wordMap.put("wsymbol_0016_thundery_showers", " \u00ed?\u00ad\u00ed\u2019? ");
        word.wordMap.put("wsymbol_0024_thunderstorms", "\u00ed?\u00ad\u00ed\u2019?");
        word.wordMap.put("wsymbol_0021_cloudy_with_sleet", " \u00ec\u00a7\u201e\u00eb\u02c6\u02c6\u00ea\u00b9\u00a8\u00eb\u00b9\u201e ");
        word.wordMap.put("wsymbol_0013_sleet_showers", "\u00ec\u00a7\u201e\u00eb\u02c6\u02c6\u00ea\u00b9\u00a8\u00eb\u00b9\u201e");
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "\u00ed?\u00ad\u00ec\u201e\u00a4");
        word.wordMap.put("wsymbol_0011_light_snow_showers", " \u00eb\u02c6\u02c6 ");
        word.wordMap.put("wsymbol_0018_cloudy_with_heavy_rain", " \u00ed?\u00ad\u00ec\u0161\u00b0 ");
        word.wordMap.put("wsymbol_0010_heavy_rain_showers", " \u00eb\u00b9\u201e ");
        word.wordMap.put("wsymbol_0009_light_rain_showers", "\u00eb\u00b9\u201e");
        word.wordMap.put("wsymbol_0020_cloudy_with_heavy_snow", " \u00eb\u02c6\u02c6\u00eb\u00b3\u00b4\u00eb?\u00bc ");
        word.wordMap.put("wsymbol_0019_cloudy_with_light_snow", "\u00eb\u02c6\u02c6");
        word.wordMap.put("wsymbol_0017_cloudy_with_light_rain", " \u00ea\u00b0\u20ac\u00eb\u017e\u2018\u00eb\u00b9\u201e ");
        word.wordMap.put("wsymbol_0007_fog", " \u00ec\u2022\u02c6\u00ea\u00b0\u0153 ");
        word.wordMap.put("wsymbol_0006_mist", " \u00eb\u00b0\u2022\u00eb\u00ac\u00b4 ");
        word.wordMap.put("wsymbol_0004_black_low_cloud", " \u00ed??\u00eb\u00a6\u00bc ");
        word.wordMap.put("wsymbol_0003_white_cloud", " \u00ea\u00b5\u00ac\u00eb\u00a6\u201e\u00eb\u201a\u0152 ");
        word.wordMap.put("wsymbol_0002_sunny_intervals", " \u00ec\u00a1\u00b0\u00ea\u00b8\u02c6 \u00ea\u00b5\u00ac\u00eb\u00a6\u201e\u00eb\u201a\u0152 ");
        word.wordMap.put("wsymbol_0001_sunny", " S\u00eb\u00a7\u2018\u00ec?\u0152 ");

        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "\u00ed?\u00ad\u00ec\u201e\u00a4");
        word.wordMap.put("wsymbol_0032_thundery_showers_night", "\u00ed?\u00ad\u00ed\u2019?");
        word.wordMap.put("wsymbol_0040_thunderstorms_night", "\u00ed?\u00ad\u00ed\u2019?");
        word.wordMap.put("wsymbol_0037_cloudy_with_sleet_night", "\u00ec\u00a7\u201e\u00eb\u02c6\u02c6\u00ea\u00b9\u00a8\u00eb\u00b9\u201e");
        word.wordMap.put("wsymbol_0029_sleet_showers_night", "\u00ec\u00a7\u201e\u00eb\u02c6\u02c6\u00ea\u00b9\u00a8\u00eb\u00b9\u201e");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "\u00ed?\u00ad\u00ec\u201e\u00a4");
        word.wordMap.put("wsymbol_0027_light_snow_showers_night", "\u00eb\u02c6\u02c6");
        word.wordMap.put("wsymbol_0026_heavy_rain_showers_night", "\u00eb\u00b9\u201e");
        word.wordMap.put("wsymbol_0025_light_rain_showers_night", "\u00eb\u00b9\u201e");
        word.wordMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", "\u00ed?\u00ad\u00ec\u0161\u00b0");
        word.wordMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", "\u00eb\u02c6\u02c6\u00eb\u00b3\u00b4\u00eb?\u00bc");
        word.wordMap.put("wsymbol_0035_cloudy_with_light_snow_night", "\u00eb\u02c6\u02c6");
        word.wordMap.put("wsymbol_0033_cloudy_with_light_rain_night", "\u00ea\u00b0\u20ac\u00eb\u017e\u2018\u00eb\u00b9\u201e");
        word.wordMap.put("wsymbol_0002_sunny_intervals_night", "\u00ec\u00a1\u00b0\u00ea\u00b8\u02c6 \u00ea\u00b5\u00ac\u00eb\u00a6\u201e\u00eb\u201a\u0152");
        word.wordMap.put("wsymbol_0008_clear_sky_night", "\u00eb\u00a7\u2018\u00ec?\u20ac \u00ed\u2022\u02dc\u00eb\u0160\u02dc");
        languageMap.put(Locale.KOREA, word);
        // Registering the language-only key as well means a default of plain ko also resolves.
        // Both keys share this one object.
        languageMap.put(Locale.KOREAN, word);

    }

    /**
     * Builds the Japanese table and registers one object under ja_JP (Locale.JAPAN) and ja
     * (Locale.JAPANESE). Padded daytime values come back padded, and the repeated heavy-snow
     * identifier keeps its later, unpadded value.
     */
    private void addJapaneseMap() {

        final WordHolder word = new WordHolder();
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", " \u00e5\u00a4\u00a7\u00e9\u203a\u00aa ");
        word.wordMap.put("wsymbol_0016_thundery_showers", " \u00e6\u00bf\u20ac\u00e3?\u2014\u00e3?\u201e\u00e9\u203a\u00b7\u00e9\u203a\u00a8 ");
        word.wordMap.put("wsymbol_0024_thunderstorms", "\u00e6\u00bf\u20ac\u00e3?\u2014\u00e3?\u201e\u00e9\u203a\u00b7\u00e9\u203a\u00a8");
        word.wordMap.put("wsymbol_0021_cloudy_with_sleet", " \u00e3?\u00bf\u00e3?\u017e\u00e3\u201a\u0152 ");
        word.wordMap.put("wsymbol_0013_sleet_showers", "\u00e3?\u00bf\u00e3?\u017e\u00e3\u201a\u0152");
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "\u00e5\u00a4\u00a7\u00e9\u203a\u00aa");
        word.wordMap.put("wsymbol_0011_light_snow_showers", " \u00e5\u00b0?\u00e9\u203a\u00aa ");
        word.wordMap.put("wsymbol_0018_cloudy_with_heavy_rain", " \u00e6\u00bf\u20ac\u00e3?\u2014\u00e3?\u201e\u00e9\u203a\u00a8 ");
        word.wordMap.put("wsymbol_0010_heavy_rain_showers", " \u00e9\u203a\u00a8 ");
        word.wordMap.put("wsymbol_0009_light_rain_showers", "\u00e9\u203a\u00a8");
        word.wordMap.put("wsymbol_0020_cloudy_with_heavy_snow", " \u00e5?\u00b9\u00e9\u203a\u00aa ");
        word.wordMap.put("wsymbol_0019_cloudy_with_light_snow", "\u00e5\u00b0?\u00e9\u203a\u00aa");
        word.wordMap.put("wsymbol_0017_cloudy_with_light_rain", " \u00e9\u0153\u00a7\u00e9\u203a\u00a8 ");
        word.wordMap.put("wsymbol_0007_fog", " \u00e9\u0153\u00a7 ");
        word.wordMap.put("wsymbol_0006_mist", " \u00e3\u201a\u201a\u00e3\u201a\u201e ");
        word.wordMap.put("wsymbol_0004_black_low_cloud", " \u00e6\u0153\u00ac\u00e6\u203a\u2021\u00e3\u201a\u0160 ");
        word.wordMap.put("wsymbol_0003_white_cloud", " \u00e6\u203a\u2021\u00e3\u201a\u0160 ");
        word.wordMap.put("wsymbol_0002_sunny_intervals", " \u00e6\u2122\u201a\u00e3\u20ac\u2026\u00e9\u203a\u00b2\u00e3\u201a\u0160 ");
        word.wordMap.put("wsymbol_0001_sunny", " \u00e6\u2122\u00b4\u00e3\u201a\u0152 ");

        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "\u00e5\u00a4\u00a7\u00e9\u203a\u00aa");
        word.wordMap.put("wsymbol_0032_thundery_showers_night", "\u00e6\u00bf\u20ac\u00e3?\u2014\u00e3?\u201e\u00e9\u203a\u00b7\u00e9\u203a\u00a8");
        word.wordMap.put("wsymbol_0040_thunderstorms_night", "\u00e6\u00bf\u20ac\u00e3?\u2014\u00e3?\u201e\u00e9\u203a\u00b7\u00e9\u203a\u00a8");
        word.wordMap.put("wsymbol_0037_cloudy_with_sleet_night", "\u00e3?\u00bf\u00e3?\u017e\u00e3\u201a\u0152");
        word.wordMap.put("wsymbol_0029_sleet_showers_night", "\u00e3?\u00bf\u00e3?\u017e\u00e3\u201a\u0152");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "\u00e5\u00a4\u00a7\u00e9\u203a\u00aa");
        word.wordMap.put("wsymbol_0027_light_snow_showers_night", "\u00e5\u00b0?\u00e9\u203a\u00aa");
        word.wordMap.put("wsymbol_0026_heavy_rain_showers_night", "\u00e9\u203a\u00a8");
        word.wordMap.put("wsymbol_0025_light_rain_showers_night", "\u00e9\u203a\u00a8");
        word.wordMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", "\u00e6\u00bf\u20ac\u00e3?\u2014\u00e3?\u201e\u00e9\u203a\u00a8");
        word.wordMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", "\u00e5?\u00b9\u00e9\u203a\u00aa");
        word.wordMap.put("wsymbol_0035_cloudy_with_light_snow_night", "\u00e5\u00b0?\u00e9\u203a\u00aa");
        word.wordMap.put("wsymbol_0033_cloudy_with_light_rain_night", "\u00e9\u0153\u00a7\u00e9\u203a\u00a8");
        word.wordMap.put("wsymbol_0002_sunny_intervals_night", "\u00e6\u2122\u201a\u00e3\u20ac\u2026\u00e9\u203a\u00b2\u00e3\u201a\u0160");
        word.wordMap.put("wsymbol_0008_clear_sky_night", "\u00e6\u2122\u00b4\u00e5\u00a4\u00a9");
        languageMap.put(Locale.JAPAN, word);
        // Same object as the ja_JP key, so the two locales cannot hold different text.
        languageMap.put(Locale.JAPANESE, word);
    }

    /**
     * Builds the German table and registers one object under de_DE and de. Other German-speaking
     * locales such as de_AT or de_CH find nothing, because lookups use exact Locale equality.
     */
    private void addGermanMap() {

        final WordHolder word = new WordHolder();
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", " Starke SchneefÃ¤lle ");
        word.wordMap.put("wsymbol_0016_thundery_showers", " Gewitter ");
        word.wordMap.put("wsymbol_0024_thunderstorms", "Gewitter");
        word.wordMap.put("wsymbol_0021_cloudy_with_sleet", " Schneeregen ");
        word.wordMap.put("wsymbol_0013_sleet_showers", "Schneeregen");
        // Overwrites the padded value put earlier for this identifier, so lookups return the
        // unpadded text.
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "Starke SchneefÃ¤lle");
        word.wordMap.put("wsymbol_0011_light_snow_showers", " Leichte SchneefÃ¤lle ");
        word.wordMap.put("wsymbol_0018_cloudy_with_heavy_rain", " Starke RegenfÃ¤lle ");
        word.wordMap.put("wsymbol_0010_heavy_rain_showers", " Regen ");
        word.wordMap.put("wsymbol_0009_light_rain_showers", "Regen");
        word.wordMap.put("wsymbol_0020_cloudy_with_heavy_snow", " Schneesturm ");
        word.wordMap.put("wsymbol_0019_cloudy_with_light_snow", "Leichte SchneefÃ¤lle");
        word.wordMap.put("wsymbol_0017_cloudy_with_light_rain", " Nieselregen ");
        word.wordMap.put("wsymbol_0007_fog", " Nebel ");
        word.wordMap.put("wsymbol_0006_mist", " Leichter Nebel ");
        word.wordMap.put("wsymbol_0004_black_low_cloud", " Bedeckt ");
        word.wordMap.put("wsymbol_0003_white_cloud", " BewÃ¶lkt ");
        word.wordMap.put("wsymbol_0002_sunny_intervals", " Teilweise bewÃ¶lkt ");
        word.wordMap.put("wsymbol_0001_sunny", " Sonnig ");

        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Starke SchneefÃ¤lle");
        word.wordMap.put("wsymbol_0032_thundery_showers_night", "Gewitter");
        word.wordMap.put("wsymbol_0040_thunderstorms_night", "Gewitter");
        word.wordMap.put("wsymbol_0037_cloudy_with_sleet_night", "Schneeregen");
        word.wordMap.put("wsymbol_0029_sleet_showers_night", "Schneeregen");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Starke SchneefÃ¤lle");
        word.wordMap.put("wsymbol_0027_light_snow_showers_night", "Leichte SchneefÃ¤lle");
        word.wordMap.put("wsymbol_0026_heavy_rain_showers_night", "Regen");
        word.wordMap.put("wsymbol_0025_light_rain_showers_night", "Regen");
        word.wordMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", "Starke RegenfÃ¤lle");
        word.wordMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", "Schneesturm");
        word.wordMap.put("wsymbol_0035_cloudy_with_light_snow_night", "Leichte SchneefÃ¤lle");
        word.wordMap.put("wsymbol_0033_cloudy_with_light_rain_night", "Nieselregen");
        word.wordMap.put("wsymbol_0002_sunny_intervals_night", "Teilweise bewÃ¶lkt");
        word.wordMap.put("wsymbol_0008_clear_sky_night", "Klar");
        languageMap.put(Locale.GERMANY, word);
        // The language-only key lets a default of plain de resolve as well.
        languageMap.put(Locale.GERMAN, word);

    }

    /**
     * Builds the Danish table, registered only under da_DK. Padding differs between related
     * entries: wsymbol_0010_heavy_rain_showers returns " Regn " (6 characters) while
     * wsymbol_0009_light_rain_showers returns "Regn" (4), so callers that compare or measure the
     * text see different results.
     */
    private void addDanishMap() {
        final WordHolder word = new WordHolder();
        // Replaced a few lines below by "Kraftig sne" without spaces; only that later value stays
        // in the table.
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", " Kraftig sne ");
        word.wordMap.put("wsymbol_0016_thundery_showers", " Tordenvejr ");
        word.wordMap.put("wsymbol_0024_thunderstorms", "Tordenvejr");
        word.wordMap.put("wsymbol_0021_cloudy_with_sleet", " Slud ");
        word.wordMap.put("wsymbol_0013_sleet_showers", "Slud");
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "Kraftig sne");
        word.wordMap.put("wsymbol_0011_light_snow_showers", " Let sne ");
        word.wordMap.put("wsymbol_0018_cloudy_with_heavy_rain", " Kraftig regn ");
        word.wordMap.put("wsymbol_0010_heavy_rain_showers", " Regn ");
        word.wordMap.put("wsymbol_0009_light_rain_showers", "Regn");
        word.wordMap.put("wsymbol_0020_cloudy_with_heavy_snow", " Snestorm ");
        word.wordMap.put("wsymbol_0019_cloudy_with_light_snow", "Let sne");
        word.wordMap.put("wsymbol_0017_cloudy_with_light_rain", " StÃ¸vregn ");
        word.wordMap.put("wsymbol_0007_fog", " TÃ¥ge ");
        word.wordMap.put("wsymbol_0006_mist", " Dis ");
        word.wordMap.put("wsymbol_0004_black_low_cloud", " Overskyet ");
        word.wordMap.put("wsymbol_0003_white_cloud", " Skyer ");
        word.wordMap.put("wsymbol_0002_sunny_intervals", " Delvis skyer ");
        word.wordMap.put("wsymbol_0001_sunny", " Solrig ");

        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Kraftig sne");
        word.wordMap.put("wsymbol_0032_thundery_showers_night", "Tordenvejr");
        word.wordMap.put("wsymbol_0040_thunderstorms_night", "Tordenvejr");
        word.wordMap.put("wsymbol_0037_cloudy_with_sleet_night", "Slud");
        word.wordMap.put("wsymbol_0029_sleet_showers_night", "Slud");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Kraftig sne");
        word.wordMap.put("wsymbol_0027_light_snow_showers_night", "Let sne");
        word.wordMap.put("wsymbol_0026_heavy_rain_showers_night", "Regn");
        word.wordMap.put("wsymbol_0025_light_rain_showers_night", "Regn");
        word.wordMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", "Kraftig regn");
        word.wordMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", "Snestorm");
        word.wordMap.put("wsymbol_0035_cloudy_with_light_snow_night", "Let sne");
        word.wordMap.put("wsymbol_0033_cloudy_with_light_rain_night", "StÃ¸vregn");
        word.wordMap.put("wsymbol_0002_sunny_intervals_night", "Delvis skyer");
        word.wordMap.put("wsymbol_0008_clear_sky_night", "Klart");
        // Equals a default of da_DK only; plain da gets no table.
        final Locale danish = new Locale("da", "DK");
        languageMap.put(danish, word);
    }

    /**
     * Builds the Polish table, registered only under pl_PL. Unlike most other tables, its values
     * carry no surrounding spaces; the one exception starts with a tab.
     */
    private void addPolishMap() {

        final WordHolder word = new WordHolder();
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "Obfity Å›nieg");
        word.wordMap.put("wsymbol_0016_thundery_showers", "Burza z piorunami");
        word.wordMap.put("wsymbol_0024_thunderstorms", "Burza z piorunami");
        word.wordMap.put("wsymbol_0021_cloudy_with_sleet", "Deszcz ze Å›niegiem");
        word.wordMap.put("wsymbol_0013_sleet_showers", "Deszcz ze Å›niegiem");
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "Obfity Å›nieg");
        word.wordMap.put("wsymbol_0011_light_snow_showers", "Drobny Å›nieg");
        word.wordMap.put("wsymbol_0018_cloudy_with_heavy_rain", "Ulewny deszcz");
        word.wordMap.put("wsymbol_0010_heavy_rain_showers", "Ulewny deszcz");
        word.wordMap.put("wsymbol_0009_light_rain_showers", "deszcz");
        word.wordMap.put("wsymbol_0020_cloudy_with_heavy_snow", "ZamieÄ‡ Å›nieÅ¼na");
        word.wordMap.put("wsymbol_0019_cloudy_with_light_snow", "Drobny Å›nieg");
        word.wordMap.put("wsymbol_0017_cloudy_with_light_rain", "MÅ¼awka");
        // Stores the same text as wsymbol_0004_black_low_cloud below, so a caller cannot tell
        // these two identifiers apart from the returned string alone.
        word.wordMap.put("wsymbol_0002_sunny_intervals", "Zachmurzenie caÅ‚kowite");
        word.wordMap.put("wsymbol_0001_sunny", "SÅ‚onecznie");
        word.wordMap.put("wsymbol_0007_fog", "MgÅ‚a");
        // The value begins with a tab character, which getTranslatedWord returns as part of the
        // string.
        word.wordMap.put("wsymbol_0006_mist", "\tLekka mgÅ‚a");
        word.wordMap.put("wsymbol_0004_black_low_cloud", "Zachmurzenie caÅ‚kowite");
        word.wordMap.put("wsymbol_0003_white_cloud", "Pochmurnie");

        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Obfity Å›nieg");
        word.wordMap.put("wsymbol_0032_thundery_showers_night", "Burza z piorunami");
        word.wordMap.put("wsymbol_0040_thunderstorms_night", "Burza z piorunami");
        word.wordMap.put("wsymbol_0037_cloudy_with_sleet_night", "Deszcz ze Å›niegiem");
        word.wordMap.put("wsymbol_0029_sleet_showers_night", "Deszcz ze Å›niegiem");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Obfity Å›nieg");
        word.wordMap.put("wsymbol_0027_light_snow_showers_night", "Drobny Å›nieg");
        word.wordMap.put("wsymbol_0026_heavy_rain_showers_night", "Ulewny deszcz");
        word.wordMap.put("wsymbol_0025_light_rain_showers_night", "deszcz");
        word.wordMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", "Ulewny deszcz");
        word.wordMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", "ZamieÄ‡ Å›nieÅ¼na");
        word.wordMap.put("wsymbol_0035_cloudy_with_light_snow_night", "Drobny Å›nieg");
        word.wordMap.put("wsymbol_0033_cloudy_with_light_rain_night", "MÅ¼awka");
        word.wordMap.put("wsymbol_0002_sunny_intervals_night", "Zachmurzenie caÅ‚kowite");
        word.wordMap.put("wsymbol_0008_clear_sky_night", "jasne niebo");
        // Equals a default of pl_PL only.
        final Locale polish = new Locale("pl", "PL");
        languageMap.put(polish, word);
    }

    /**
     * Builds the Norwegian table, registered only under nb_NO. Daytime values are padded as in the
     * Swedish and Danish tables, and the later put for the repeated heavy-snow identifier leaves
     * the unpadded text.
     */
    private void addNorwegianMap() {
        final WordHolder word = new WordHolder();
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", " Kraftige SnÃ¸byger ");
        word.wordMap.put("wsymbol_0016_thundery_showers", " TordenvÅ“r ");
        word.wordMap.put("wsymbol_0024_thunderstorms", "TordenvÅ“r");
        word.wordMap.put("wsymbol_0021_cloudy_with_sleet", " Sludd ");
        word.wordMap.put("wsymbol_0013_sleet_showers", "Sludd");
        word.wordMap.put("wsymbol_0012_heavy_snow_showers", "Kraftige SnÃ¸byger");
        word.wordMap.put("wsymbol_0011_light_snow_showers", " Lette snÃ¸byger ");
        word.wordMap.put("wsymbol_0018_cloudy_with_heavy_rain", " Kraftig regn ");
        word.wordMap.put("wsymbol_0010_heavy_rain_showers", " Regn ");
        word.wordMap.put("wsymbol_0009_light_rain_showers", "Regn");
        word.wordMap.put("wsymbol_0020_cloudy_with_heavy_snow", " SnÃ¸storm ");
        word.wordMap.put("wsymbol_0019_cloudy_with_light_snow", "Lette snÃ¸byger");
        word.wordMap.put("wsymbol_0017_cloudy_with_light_rain", " Yr ");
        word.wordMap.put("wsymbol_0007_fog", " TÃ¥ke ");
        word.wordMap.put("wsymbol_0006_mist", " Skodde ");
        word.wordMap.put("wsymbol_0004_black_low_cloud", " Overskyet ");
        word.wordMap.put("wsymbol_0003_white_cloud", " Skyet ");
        word.wordMap.put("wsymbol_0002_sunny_intervals", " Delvis Skyet ");
        word.wordMap.put("wsymbol_0001_sunny", " Sol ");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Kraftige SnÃ¸byger");
        word.wordMap.put("wsymbol_0032_thundery_showers_night", "TordenvÅ“r");
        word.wordMap.put("wsymbol_0040_thunderstorms_night", "TordenvÅ“r");
        word.wordMap.put("wsymbol_0037_cloudy_with_sleet_night", "Sludd");
        word.wordMap.put("wsymbol_0029_sleet_showers_night", "Sludd");
        word.wordMap.put("wsymbol_0028_heavy_snow_showers_night", "Kraftige SnÃ¸byger");
        word.wordMap.put("wsymbol_0027_light_snow_showers_night", "Lette snÃ¸byger");
        word.wordMap.put("wsymbol_0026_heavy_rain_showers_night", "Regn");
        word.wordMap.put("wsymbol_0025_light_rain_showers_night", "Regn");
        word.wordMap.put("wsymbol_0034_cloudy_with_heavy_rain_night", "Kraftig regn");
        word.wordMap.put("wsymbol_0036_cloudy_with_heavy_snow_night", "SnÃ¸storm");
        word.wordMap.put("wsymbol_0035_cloudy_with_light_snow_night", "Lette snÃ¸byger");
        word.wordMap.put("wsymbol_0033_cloudy_with_light_rain_night", "Yr");
        word.wordMap.put("wsymbol_0002_sunny_intervals_night", "Delvis Skyet");
        word.wordMap.put("wsymbol_0008_clear_sky_night", "Klar");
        // Uses the language code nb, so a default of nb_NO matches, while nn_NO or plain nb does
        // not equal this key and gets null.
        final Locale norwegian = new Locale("nb", "NO");
        languageMap.put(norwegian, word);
    }
}
