/*
 * Holds read-only-looking lookup data for a trait picker: static tables of Android resource ids
 * for a man's set and a woman's set, and two per-instance image sequences. Most option tables are
 * shared by both sets, and only a few exist in man and woman versions. traitGroupOptions collects
 * the man-set tables and traitGroupOptionsAlt the woman-set ones, so one group and trait index
 * reaches a different table per parent only where the tables differ. The upper-case aliases near
 * the end reference the same array objects as the tables, so an element written through any name
 * is seen through every name. Java runs static initializers in textual order and rejects reading a
 * static field by simple name before its declaration, so the grouping and alias fields must stay
 * below every table they list.
 */
package com.valbetor.ourschildren;

/**
 * Catalog of selectable traits, kept as parallel static tables of Android resource ids. A trait
 * has a Detail array and an Options table. The Detail array holds a title string, an image and an
 * info string. Options row 0 is the placeholder; rows 1 and up hold the name, image, flag and
 * info. traitGroupOptions and traitGroupOptionsAlt are indexed as [group][trait][option][field]. Their
 * group order must match groupTitles, and their trait order must match groupTraitTitles.
 * Reordering or inserting an entry in one table without the others pairs titles with the wrong
 * options.
 */
public class ChildTraitCatalog {

    // Строка варианта: название, изображение, признак, далее тексты справки.

    // Глаза /////////////////////////////////////////////////////////////////////////////////////////

    // Цвет глаз (для женщин).
    static int [] womanEyeColorDetail = {
            R.string.eye_color_detail,
            R.drawable.ic_launcher,
            R.string.eye_color_info
    };

    /**
     * Reached as traitGroupOptionsAlt[0][0] and through EYE_COLOR_MOM, so it is the first eye
     * trait in the woman set. Its placeholder row has only indices 0 and 1, while the placeholder
     * in manEyeColorOptions also carries a flag and noinfo. Code that reads field 2 or 3 must
     * therefore skip row 0 here, or it throws ArrayIndexOutOfBoundsException. Rows 1 to 8 hold
     * eight colours, all with flag 0, in the same order as the man table, so an option index names
     * the same colour for both parents. For example, index 4 is eye_color_green in both tables.
     */
    static int [] [] womanEyeColorOptions = {
            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Лазурные.
            {
                    R.string.eye_color_azure,
                    R.drawable.eye_color_azure,
                    0,
                    R.string.eye_color_azure_info
            },

            // Голубые.
            {
                    R.string.eye_color_blue,
                    R.drawable.eye_color_blue,
                    0,
                    R.string.eye_color_blue_info
            },

            // Серые.
            {
                    R.string.eye_color_gray,
                    R.drawable.eye_color_gray,
                    0,
                    R.string.eye_color_gray_info
            },

            // Зелёные.
            {
                    R.string.eye_color_green,
                    R.drawable.eye_color_green,
                    0,
                    R.string.eye_color_green_info
            },

            // Янтарные.
            {
                    R.string.eye_color_amber,
                    R.drawable.eye_color_amber,
                    0,
                    R.string.eye_color_amber_info
            },

            // Ореховые.
            {
                    R.string.eye_color_hazel,
                    R.drawable.eye_color_hazel,
                    0,
                    R.string.eye_color_hazel_info
            },

            // Карие.
            {
                    R.string.eye_color_brown,
                    R.drawable.eye_color_brown,
                    0,
                    R.string.eye_color_brown_info
            },

            // Чёрные.
            {
                    R.string.eye_color_black,
                    R.drawable.eye_color_black,
                    0,
                    R.string.eye_color_black_info
            },
    };

    // Цвет глаз (для мужчин).
    static int [] manEyeColorDetail = {
            R.string.eye_color_detail,
            R.drawable.ic_launcher,
            R.string.eye_color_info
    };

    /**
     * Man-set counterpart at traitGroupOptions[0][0] and behind EYE_COLOR_DAD. Unlike most
     * placeholders, row 0 here has four entries (name, image, flag 0, noinfo), so reading field 3
     * of row 0 works in this table but not in womanEyeColorOptions. Rows 1 to 8 match the woman
     * table entry for entry, including drawables and info strings, so only the placeholder tells
     * the two apart. womanEyeColorDetail and manEyeColorDetail are separate arrays that hold the
     * same three ids.
     */
    static int [] [] manEyeColorOptions = {
            // Неизвестно.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
                    0,
                    R.string.noinfo
            },

            // Лазурные.
            {
                    R.string.eye_color_azure,
                    R.drawable.eye_color_azure,
                    0,
                    R.string.eye_color_azure_info
            },

            // Голубые.
            {
                    R.string.eye_color_blue,
                    R.drawable.eye_color_blue,
                    0,
                    R.string.eye_color_blue_info
            },

            // Серые.
            {
                    R.string.eye_color_gray,
                    R.drawable.eye_color_gray,
                    0,
                    R.string.eye_color_gray_info
            },

            // Зелёные.
            {
                    R.string.eye_color_green,
                    R.drawable.eye_color_green,
                    0,
                    R.string.eye_color_green_info
            },

            // Янтарные.
            {
                    R.string.eye_color_amber,
                    R.drawable.eye_color_amber,
                    0,
                    R.string.eye_color_amber_info
            },

            // Ореховые.
            {
                    R.string.eye_color_hazel,
                    R.drawable.eye_color_hazel,
                    0,
                    R.string.eye_color_hazel_info
            },

            // Карие.
            {
                    R.string.eye_color_brown,
                    R.drawable.eye_color_brown,
                    0,
                    R.string.eye_color_brown_info
            },

            // Чёрные.
            {
                    R.string.eye_color_black,
                    R.drawable.eye_color_black,
                    0,
                    R.string.eye_color_black_info
            },
    };

    // Размер глаз.
    static int [] eyeSizeHeader = {
            R.string.eye_size_detail,
            R.drawable.ic_launcher,
            R.string.eye_size_info
    };

    /**
     * Shared by both sets at [0][1], paired with the eye_size title at groupTraitTitles[0][1]. Its
     * placeholder has three entries, so index 2 exists on row 0 and reads 0, but index 3 does not.
     * The three size rows (big 1, middle 2, small 3) all carry flag 0 and point at the generic
     * noinfo text, while eyeSizeHeader has its own eye_size_info. Because every flag is 0, only
     * the option index separates the sizes.
     */
    static int [] [] eyeSizeOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
                    0
            },

            // Большие
            {
                    R.string.eye_size_big,
                    R.drawable.eye_size_big,
                    0,
                    R.string.noinfo
            },

            // Средние
            {
                    R.string.eye_size_middle,
                    R.drawable.eye_size_middle,
                    0,
                    R.string.noinfo
            },

            // Маленькие
            {
                    R.string.eye_size_small,
                    R.drawable.eye_size_small,
                    0,
                    R.string.noinfo
            },
    };

    // Расстояние между глаз.
    static int [] eyeDistanceHeader = {
            R.string.distance_between_eyes_detail,
            R.drawable.ic_launcher,
            R.string.distance_between_eyes_info
    };

    /**
     * At [0][2] in both sets, under the distance_between_eyes title. As in eyeSizeOptions, row 0
     * has a third entry of 0 and no info entry. The rows run wide (1), middle (2), close (3), each
     * with its own info string and flag 0, so the flag does not separate them and the option index
     * is the only distinguishing value. Reordering these rows changes which option each index
     * refers to for every reader of this table.
     */
    static int [] [] eyeDistanceOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
                    0
            },

            // Широко
            {
                    R.string.distance_between_eyes_big,
                    R.drawable.distance_between_eyes_big,
                    0,
                    R.string.distance_between_eyes_big_info
            },

            // Среднее
            {
                    R.string.distance_between_eyes_middle,
                    R.drawable.distance_between_eyes_middle,
                    0,
                    R.string.distance_between_eyes_middle_info
            },

            // Вблизи
            {
                    R.string.distance_between_eyes_small,
                    R.drawable.distance_between_eyes_small,
                    0,
                    R.string.distance_between_eyes_small_info
            },

    };

    // Расположение оси глаза.
    static int [] eyeAxisHeader = {
            R.string.location_of_axis_detail,
            R.drawable.ic_launcher,
            R.string.location_of_axis_info
    };

    /**
     * At [0][3] in both sets. There are three real rows, and only row 3, the European axis,
     * carries flag 1; Asian at 1 and classic at 2 carry 0. Each real row has its own info string.
     * The placeholder holds just a name and an image, so fields 2 and 3 exist only from row 1 on.
     * For example, traitGroupOptions[0][3][3][2] reads 1, while traitGroupOptions[0][3][1][2]
     * reads 0.
     */
    static int [] [] eyeAxisOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Азиатская
            {
                    R.string.location_of_axis_asian,
                    R.drawable.location_of_axis_asian,
                    0,
                    R.string.location_of_axis_asian_info
            },

            // Классическая
            {
                    R.string.location_of_axis_classic,
                    R.drawable.location_of_axis_classic,
                    0,
                    R.string.location_of_axis_classic_info
            },

            // Европейская
            {
                    R.string.location_of_axis_europian,
                    R.drawable.location_of_axis_europian,
                    1,
                    R.string.location_of_axis_europian_info
            },
    };

    // Верхние веки.
    static int [] upperEyelidsDetail = {
            R.string.upper_eyeilds_detail,
            R.drawable.ic_launcher,
            R.string.noinfo
    };

    /**
     * At [0][4] in both sets. There are two real rows: overhanging at 1 with flag 0 and normal at
     * 2 with flag 1. Both use noinfo, and so does the third entry of upperEyelidsDetail, so this
     * trait offers no text beyond its names. Row 0 has two entries only.
     */
    static int [] [] upperEyelidsOptions = {
            // Неизвестно
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Нависающие
            {
                    R.string.upper_eyeilds_overhanging,
                    R.drawable.upper_eyeilds_overhanging,
                    0,
                    R.string.noinfo
            },

            // Нормальные
            {
                    R.string.upper_eyeilds_normal,
                    R.drawable.upper_eyeilds_normal,
                    1,
                    R.string.noinfo
            },
    };

    // Длина ресниц. (для женщин).
    static int [] womanEyelashesDetail = {
            R.string.eyelashes_detail,
            R.drawable.ic_launcher,
            R.string.noinfo
    };

    /**
     * Woman-set eyelash table at traitGroupOptionsAlt[0][5]. It matches manEyelashesOptions in
     * names, flags and info and differs only in the woman_ drawables, so an index means the same
     * thing for both parents: 1 is long with flag 0, and 2 is short with flag 1. The trailing
     * comma inside the placeholder row adds no element, so row 0 still has length 2.
     */
    static int [] [] womanEyelashesOptions = {
            // Неизвестно
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Длинные
            {
                    R.string.eyelashes_long,
                    R.drawable.woman_eyelashes_long,
                    0,
                    R.string.noinfo
            },

            // Короткие
            {
                    R.string.eyelashes_short,
                    R.drawable.woman_eyelashes_short,
                    1,
                    R.string.noinfo
            },
    };

    // Длина ресниц. (для мужчин).
    static int [] manEyelashesDetail = {
            R.string.eyelashes_detail,
            R.drawable.ic_launcher,
            R.string.noinfo
    };

    /**
     * Man-set counterpart at traitGroupOptions[0][5], with man_ drawables. Both group tables put
     * the eyelash tables in the same slot, so keep these rows in the same order as
     * womanEyelashesOptions. Otherwise one index would name a different length for each parent.
     * Both tables are described by identical Detail arrays that use noinfo as the info entry.
     */
    static int [] [] manEyelashesOptions = {
            // Неизвестно
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Длинные
            {
                    R.string.eyelashes_long,
                    R.drawable.man_eyelashes_long,
                    0,
                    R.string.noinfo
            },

            // Короткие
            {
                    R.string.eyelashes_short,
                    R.drawable.man_eyelashes_short,
                    1,
                    R.string.noinfo
            },
    };

    // Заболевания глаз.
    static int [] eyeDiseasesDetail = {
            R.string.diseases_of_eye_detail,
            R.drawable.ic_launcher,
            R.string.diseases_of_eye_info
    };

    /**
     * Last eye trait, at [0][6] in both sets. It has seven rows: the placeholder, normal at 1 with
     * flag 1, then five conditions at 2 to 6 with flag 0 (myopia, hyperopia, astigmatism, cataract
     * and night blindness). Here the flagged row comes first, unlike the many present/absent
     * tables where row 1 carries 0. Each real row has its own info string. The eye group ends up
     * with seven tables, matching the seven titles in groupTraitTitles[0], and both lists must
     * keep this order.
     */
    static int [] [] eyeDiseasesOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Нормальные
            {
                    R.string.diseases_of_eye_normal,
                    R.drawable.diseases_of_eye_normal,
                    1,
                    R.string.diseases_of_eye_normal_info
            },

            // Миопия
            {
                    R.string.diseases_of_eye_myopia,
                    R.drawable.diseases_of_eye_myopia,
                    0,
                    R.string.diseases_of_eye_myopia_info
            },

            // Гиперопия
            {
                    R.string.diseases_of_eye_hyperopia,
                    R.drawable.diseases_of_eye_hyperopia,
                    0,
                    R.string.diseases_of_eye_hyperopia_info
            },

            // Астигматизм
            {
                    R.string.diseases_of_eye_astigmatism,
                    R.drawable.diseases_of_eye_astigmatism,
                    0,
                    R.string.diseases_of_eye_astigmatism_info
            },

            // Катаракта
            {
                    R.string.diseases_of_eye_cataract,
                    R.drawable.diseases_of_eye_cataract,
                    0,
                    R.string.diseases_of_eye_cataract_info
            },

            // Нарушение ночного зрения
            {
                    R.string.diseases_of_eye_nightblindness,
                    R.drawable.diseases_of_eye_nightblindness,
                    0,
                    R.string.diseases_of_eye_nightblindness_info
            },
    };

    // Рот /////////////////////////////////////////////////////////////////////////////////////////

    // Завитки на языке.
    static int [] tongueCurlDetail = {
            R.string.mouth_curl_language_detail,
            R.drawable.ic_launcher,
            R.string.mouth_curl_language_info
    };

    /**
     * First mouth trait, at [1][0] in both sets. Presence is at 1 with flag 0 and absence at 2
     * with flag 1, both with noinfo, while tongueCurlDetail holds the trait-level info string. The
     * same present-then-absent layout, flag 0 then flag 1, recurs in many later tables.
     */
    static int [] [] tongueCurlOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Наличие
            {
                    R.string.mouth_curl_language_present,
                    R.drawable.mouth_curl_language_present,
                    0,
                    R.string.noinfo
            },

            // Нет
            {
                    R.string.mouth_curl_language_no,
                    R.drawable.mouth_curl_language_no,
                    1,
                    R.string.noinfo
            },
    };

    // Складки на языке.
    static int [] tongueFoldDetail = {
            R.string.mouth_collapsing_language_detail,
            R.drawable.ic_launcher,
            R.string.mouth_collapsing_language_info
    };

    /**
     * At [1][1] in both sets, with the same layout as tongueCurlOptions: presence at 1 with flag
     * 0, absence at 2 with flag 1, noinfo on both. Its resources all use the
     * mouth_collapsing_language prefix, including the title at groupTraitTitles[1][1], so search
     * for that prefix when tracing them.
     */
    static int [] [] tongueFoldOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Наличие
            {
                    R.string.mouth_collapsing_language_present,
                    R.drawable.mouth_collapsing_language_present,
                    0,
                    R.string.noinfo
            },

            // Отсутствие
            {
                    R.string.mouth_collapsing_language_no,
                    R.drawable.mouth_collapsing_language_no,
                    1,
                    R.string.noinfo
            },
    };

    // Зубы при рождении.
    static int [] teethAtBirthDetail = {
            R.string.mouth_teeth_at_birth_detail,
            R.drawable.ic_launcher,
            R.string.mouth_teeth_at_birth_info
    };

    /**
     * At [1][2] in both sets. The teeth-present row at 1 has flag 0 and the no-teeth row at 2 has
     * flag 1, with noinfo on both. The only trait-level text is the third entry of
     * teethAtBirthDetail. Row 0 holds only a name and an image.
     */
    static int [] [] teethAtBirthOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Есть
            {
                    R.string.mouth_teeth_at_birth_present,
                    R.drawable.mouth_teeth_at_birth_present,
                    0,
                    R.string.noinfo
            },

            // Нет
            {
                    R.string.mouth_teeth_at_birth_no,
                    R.drawable.mouth_teeth_at_birth_no,
                    1,
                    R.string.noinfo
            },
    };

    // Заячьи зубы.
    static int [] buckTeethDetail = {
            R.string.mouth_buck_teeth_detail,
            R.drawable.ic_launcher,
            R.string.noinfo
    };

    /**
     * Row 1 has five entries, with noinfo repeated at indices 3 and 4. Row 2 has the usual four.
     */
    static int [][] buckTeethOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Наличие
            {
                    R.string.mouth_buck_teeth_protruding_teeth_and_jaw,
                    R.drawable.mouth_buck_teeth_protruding_teeth_and_jaw,
                    0,
                    R.string.noinfo,
                    R.string.noinfo,
            },

            // Нет
            {
                    R.string.mouth_buck_teeth_no,
                    R.drawable.mouth_buck_teeth_no,
                    1,
                    R.string.noinfo
            },
    };

    // Резцы.
    static int [] mouthIncisorsHeader = {
            R.string.mouth_incisors_detail,
            R.drawable.ic_launcher,
            R.string.mouth_incisors_info
    };

    /**
     * At [1][4], after buckTeethOptions at [1][3]. Presence is at 1 with flag 0 and absence at 2
     * with flag 1, with noinfo on both. The Header arrays such as mouthIncisorsHeader have the
     * same three-entry shape as the Detail arrays: title string, image, info string.
     */
    static int [] [] mouthIncisorsOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Наличие
            {
                    R.string.mouth_incisors_present,
                    R.drawable.mouth_incisors_present,
                    0,
                    R.string.noinfo
            },

            // Нет
            {
                    R.string.mouth_incisors_no,
                    R.drawable.mouth_incisors_no,
                    1,
                    R.string.noinfo
            },
    };

    // Кариес зубов.
    static int [] mouthCariesHeader = {
            R.string.mouth_caries_detail,
            R.drawable.ic_launcher,
            R.string.mouth_caries_info
    };

    /**
     * At [1][5] in both sets. This two-row present/absent table carries flags 0 and 1 and uses
     * noinfo on each option; mouth_caries_info appears only in mouthCariesHeader.
     */
    static int [] [] mouthCariesOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Наличие
            {
                    R.string.mouth_caries_present,
                    R.drawable.mouth_caries_present,
                    0,
                    R.string.noinfo
            },

            // Отсутствие
            {
                    R.string.mouth_caries_no,
                    R.drawable.mouth_caries_no,
                    1,
                    R.string.noinfo
            },
    };

    // Губы.
    static int [] mouthLipsHeader = {
            R.string.mouth_lips_detail,
            R.drawable.ic_launcher,
            R.string.mouth_lips_info
    };

    /**
     * At [1][6] in both sets, and also aliased as MOUTH, so the lips trait fills the free result's
     * mouth slot. Full lips are at 1 with flag 0 and thin at 2 with flag 1, each with its own info
     * string. MOUTH holds a reference to this same array rather than a copy, so an element
     * assigned through either name changes both.
     */
    static int [] [] mouthLipsOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Полные
            {
                    R.string.mouth_lips_full,
                    R.drawable.mouth_lips_full,
                    0,
                    R.string.mouth_lips_full_info
            },

            // Тонкие
            {
                    R.string.mouth_lips_thin,
                    R.drawable.mouth_lips_thin,
                    1,
                    R.string.mouth_lips_thin_info
            },
    };

    // Габсбургская губа.
    static int [] mouthHapsburgLipHeader = {
            R.string.mouth_hapsburg_lip_detail,
            R.drawable.ic_launcher,
            R.string.mouth_hapsburg_lip_info
    };

    /**
     * At [1][7] in both sets. Presence is at 1 with flag 0 and absence at 2 with flag 1, with
     * noinfo on both. The trait-level info lives in mouthHapsburgLipHeader.
     */
    static int [] [] mouthHapsburgLipOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Наличие
            {
                    R.string.mouth_hapsburg_lip_present,
                    R.drawable.mouth_hapsburg_lip_present,
                    0,
                    R.string.noinfo
            },

            // Отсутствие
            {
                    R.string.mouth_hapsburg_lip_no,
                    R.drawable.mouth_hapsburg_lip_no,
                    1,
                    R.string.noinfo
            },
    };

    // Размер рта.
    static int [] mouthSizeHeader = {
            R.string.mouth_size_detail,
            R.drawable.ic_launcher,
            R.string.noinfo
    };

    /**
     * Last mouth trait, at [1][8], making nine mouth tables to match the nine titles in
     * groupTraitTitles[1]. Its three rows (big, middle, small) all carry flag 0 and noinfo.
     * mouthSizeHeader also uses noinfo, so this trait has no explanatory text anywhere in the
     * table data.
     */
    static int [] [] mouthSizeOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Большой
            {
                    R.string.mouth_size_big,
                    R.drawable.mouth_size_big,
                    0,
                    R.string.noinfo
            },

            // Средний
            {
                    R.string.mouth_size_middle,
                    R.drawable.mouth_size_middle,
                    0,
                    R.string.noinfo
            },

            // Маленький
            {
                    R.string.mouth_size_small,
                    R.drawable.mouth_size_small,
                    0,
                    R.string.noinfo
            },
    };






    // Лицо и голова ///////////////////////////////////////////////////////////////////////////////

    // Форма черепа.
    static int [] skullShapeHeader = {
            R.string.face_and_head_skull_shape_detail,
            R.drawable.ic_launcher,
            R.string.face_and_head_skull_shape_info
    };

    /**
     * First face-and-head trait, at [2][0] in both sets and behind the SKULL_SHAPE alias. Round is
     * at 1 with flag 0 and oblong at 2 with flag 1, each with its own info string. Both parents
     * share this one table, so a single alias serves them.
     */
    static int [] [] skullShapeOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Круглое
            {
                    R.string.face_and_head_skull_shape_a_round_face,
                    R.drawable.face_and_head_skull_shape_a_round_face,
                    0,
                    R.string.face_and_head_skull_shape_a_round_face_info
            },

            // Продолговатое
            {
                    R.string.face_and_head_skull_shape_oblong,
                    R.drawable.face_and_head_skull_shape_oblong,
                    1,
                    R.string.face_and_head_skull_shape_oblong_info
            },
    };

    // Подбородок.
    static int [] chinHeader = {
            R.string.face_and_head_chin_detail,
            R.drawable.ic_launcher,
            R.string.face_and_head_chin_info
    };

    /**
     * At [2][1] in both sets. Straight chin is at 1 with flag 0 and receding at 2 with flag 1,
     * both with noinfo; chinHeader carries the face_and_head_chin_info text.
     */
    static int [] [] chinOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Ровный
            {
                    R.string.face_and_head_chin_straight,
                    R.drawable.face_and_head_chin_straight,
                    0,
                    R.string.noinfo
            },
            // Скошенный
            {
                    R.string.face_and_head_chin_receding,
                    R.drawable.face_and_head_chin_receding,
                    1,
                    R.string.noinfo
            },
    };

    // Ямка на подбородке.
    static int [] chinDimpleHeader = {
            R.string.face_and_head_dimple_on_chin_detail,
            R.drawable.ic_launcher,
            R.string.face_and_head_dimple_on_chin_info
    };

    /**
     * At [2][2] in both sets. Row 1 is the dimpled chin with flag 0, row 2 the smooth chin with
     * flag 1, and both use noinfo.
     */
    static int [] [] chinDimpleOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Наличие
            {
                    R.string.face_and_head_dimple_on_chin_true,
                    R.drawable.face_and_head_dimple_on_chin_true,
                    0,
                    R.string.noinfo
            },

            // Отсутствие
            {
                    R.string.face_and_head_dimple_on_chin_smooth,
                    R.drawable.face_and_head_dimple_on_chin_smooth,
                    1,
                    R.string.noinfo
            },
    };

    // Щёки.
    static int [] cheeksHeader = {
            R.string.face_and_head_cheeks_detail,
            R.drawable.ic_launcher,
            R.string.face_and_head_cheeks_info

    };

    /**
     * At [2][3] in both sets. Dimples are at 1 with flag 0 and smooth cheeks at 2 with flag 1,
     * each with info. The blank line inside cheeksHeader adds no element, so that header still has
     * exactly three entries.
     */
    static int [] [] cheeksOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Ямочки
            {
                    R.string.face_and_head_cheeks_dimples,
                    R.drawable.face_and_head_cheeks_dimples,
                    0,
                    R.string.face_and_head_cheeks_dimples_info
            },

            // Отсутствие
            {
                    R.string.face_and_head_cheeks_smooth,
                    R.drawable.face_and_head_cheeks_smooth,
                    1,
                    R.string.face_and_head_cheeks_smooth_info
            },
    };

    // Скулы.
    static int [] cheekbonesHeader = {
            R.string.face_and_head_cheekbones_detail,
            R.drawable.ic_launcher,
            R.string.face_and_head_cheekbones_info
    };

    /**
     * At [2][4] in both sets. Prominent cheekbones are at 1 with flag 0 and weakly marked ones at
     * 2 with flag 1, each row pointing at its own info string.
     */
    static int [] [] cheekbonesOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Ярко выраженные
            {
                    R.string.face_and_head_cheekbones_prominent,
                    R.drawable.face_and_head_cheekbones_prominent,
                    0,
                    R.string.face_and_head_cheekbones_prominent_info
            },

            // Слабовыраженные
            {
                    R.string.face_and_head_cheekbones_rate,
                    R.drawable.face_and_head_cheekbones_rate,
                    1,
                    R.string.face_and_head_cheekbones_rate_info
            },
    };

    // Веснушки.
    static int [] frecklesHeader = {
            R.string.face_and_head_freckles_detail,
            R.drawable.ic_launcher,
            R.string.face_and_head_freckles_info
    };

    /**
     * At [2][5] in both sets and aliased as FRECKLES. Freckles present is at 1 with flag 0 and
     * absent at 2 with flag 1, with noinfo on both. frecklesHeader holds the trait text.
     */
    static int [] [] frecklesOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Наличие
            {
                    R.string.face_and_head_freckles_true,
                    R.drawable.face_and_head_freckles_true,
                    0,
                    R.string.noinfo
            },

            // Отсутствие
            {
                    R.string.face_and_head_freckles_false,
                    R.drawable.face_and_head_freckles_false,
                    1,
                    R.string.noinfo
            },
    };

    // Длина подбородка.
    static int [] chinLengthHeader = {
            R.string.face_and_head_chin_length_detail,
            R.drawable.ic_launcher,
            R.string.face_and_head_chin_length_info
    };

    /**
     * Each real row points at its own info text.
     */
    static int [] [] chinLengthOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Длинный
            {
                    R.string.face_and_head_chin_length_long,
                    R.drawable.face_and_head_chin_length_long,
                    0,
                    R.string.face_and_head_chin_length_long_info
            },

            // Короткий
            {
                    R.string.face_and_head_chin_length_short,
                    R.drawable.face_and_head_chin_length_short,
                    1,
                    R.string.face_and_head_chin_length_short_info
            },
    };

    // Ширина подбородка.
    static int [] chinWidthHeader = {
            R.string.face_and_head_width_of_chin_detail,
            R.drawable.ic_launcher,
            R.string.face_and_head_width_of_chin_info
    };

    /**
     * Last face-and-head trait, at [2][7], giving the group eight tables to match the eight titles
     * in groupTraitTitles[2]; chinLengthOptions sits just before it at [2][6]. Wide is at 1 with
     * flag 0 and narrow-and-sharp at 2 with flag 1, both with info strings.
     */
    static int [] [] chinWidthOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Широкий
            {
                    R.string.face_and_head_width_of_chin_wide,
                    R.drawable.face_and_head_width_of_chin_wide,
                    0,
                    R.string.face_and_head_width_of_chin_wide_info
            },

            // Острый и узкий
            {
                    R.string.face_and_head_width_of_chin_narrow_and_sharp,
                    R.drawable.face_and_head_width_of_chin_narrow_and_sharp,
                    1,
                    R.string.face_and_head_width_of_chin_narrow_and_sharp_info
            },
    };




    ///////////////////////////////////////////////////////////////////////////////////////////////

    // Голос. Для мужчин и женщин.
    static int [] voiceHeader = {
            R.string.voice_detail,
            R.drawable.ic_launcher,
            R.string.voice_info
    };

    /**
     * Used only in traitGroupOptionsAlt, while voiceManOptions fills the same slot for men. Both
     * share the single voice title and voiceHeader.
     */
    static int [] [] voiceWomanOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Сопрано (высокий)
            {
                    R.string.woman_voice_soprano,
                    R.drawable.woman_voice_soprano,
                    0,
                    R.string.woman_voice_soprano_info
            },

            // Альт (женский)
            {
                    R.string.woman_voice_alto,
                    R.drawable.woman_voice_alto,
                    1,
                    R.string.woman_voice_alto_info
            },
    };

    /**
     * Man-set voice table, the only entry of group 3 in traitGroupOptions, and aliased as
     * VOICE_DAD. Its placeholder has three entries, with noinfo in position 2, the position the
     * real rows use for the flag. So field 2 of row 0 holds a string id, and field 3 does not
     * exist on that row. Bass at 1 with flag 0 and tenor at 2 with flag 1 line up by index with
     * soprano and alto in voiceWomanOptions.
     */
    static int [] [] voiceManOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
                    R.string.noinfo
            },

            // Бас (мужской низкий)
            {
                    R.string.man_voice_bass,
                    R.drawable.man_voice_bass,
                    0,
                    R.string.man_voice_bass_info
            },

            // Тенор (мужской высокий)
            {
                    R.string.man_voice_tenor,
                    R.drawable.man_voice_tenor,
                    1,
                    R.string.man_voice_tenor_info
            },
    };

    // Рост.
    static int [] growthHeader = {
            R.string.growth_detail,
            R.drawable.growth,
            R.string.growth_info
    };

    /**
     * The only table of group 4, shared by both sets. Eight rows run from nanism at 1 up to very
     * high at 8, all with flag 0 and noinfo. Every row, placeholder included, uses the cameo
     * image, so the image cannot tell a chosen height from no choice; only the index or name can.
     * growthHeader is the only header whose image is not ic_launcher. Valid indices are 0 to 8.
     */
    static int [] [] growthOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo,
            },

            // Нанизм (очень маленький)
            {
                    R.string.growth_nanism,
                    R.drawable.cameo,
                    0,
                    R.string.noinfo
            },

            // Очень низкий
            {
                    R.string.growth_very_low,
                    R.drawable.cameo,
                    0,
                    R.string.noinfo
            },

            // Низкий
            {
                    R.string.growth_low,
                    R.drawable.cameo,
                    0,
                    R.string.noinfo
            },

            // Ниже среднего
            {
                    R.string.growth_below_average,
                    R.drawable.cameo,
                    0,
                    R.string.noinfo
            },

            // Средний
            {
                    R.string.growth_average,
                    R.drawable.cameo,
                    0,
                    R.string.noinfo
            },

            // Выше среднего
            {
                    R.string.growth_above_average,
                    R.drawable.cameo,
                    0,
                    R.string.noinfo
            },

            // Высокий
            {
                    R.string.growth_high,
                    R.drawable.cameo,
                    0,
                    R.string.noinfo
            },

            // Очень высокий
            {
                    R.string.growth_very_high,
                    R.drawable.cameo,
                    0,
                    R.string.noinfo
            },
    };

    // Нос /////////////////////////////////////////////////////////////////////////////////////////

    // Размер носа.
    static int [] noseSizeHeader = {
            R.string.nose_size_detail,
            R.drawable.ic_launcher,
            R.string.nose_size_info
    };

    /**
     * First nose trait, at [5][0] in both sets and aliased as NOSE. Its three rows (large, middle,
     * small) all carry flag 0, each with its own info string. As in the other three-way size
     * tables, the flag does not separate the options.
     */
    static int [] [] noseSizeOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Большой
            {
                    R.string.nose_size_large,
                    R.drawable.nose_size_large,
                    0,
                    R.string.nose_size_large_info
            },

            // Средний
            {
                    R.string.nose_size_middle,
                    R.drawable.nose_size_middle,
                    0,
                    R.string.nose_size_middle_info
            },

            // Маленький
            {
                    R.string.nose_size_small,
                    R.drawable.nose_size_small,
                    0,
                    R.string.nose_size_small_info
            },
    };

    // Пропорции.
    static int [] noseProportionsHeader = {
            R.string.nose_proportions_detail,
            R.drawable.ic_launcher,
            R.string.nose_proportions_info
    };

    /**
     * At [5][1] in both sets. Protruding is at 1 with flag 0 and wide at 2 with flag 1, each with
     * info. The blank line before the placeholder adds nothing, so the placeholder is still index
     * 0.
     */
    static int [] [] noseProportionsOptions = {

            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Выпуклый.
            {
                    R.string.nose_proportions_protruding,
                    R.drawable.nose_proportions_protruding,
                    0,
                    R.string.nose_proportions_protruding_info
            },

            // Широкий.
            {
                    R.string.nose_proportions_wide,
                    R.drawable.nose_proportions_wide,
                    1,
                    R.string.nose_proportions_wide_info
            },
    };

    // Размер переносицы.
    static int [] noseBridgeHeader = {
            R.string.nose_bridge_size_detail,
            R.drawable.ic_launcher,
            R.string.nose_bridge_size_info
    };

    /**
     * At [5][2] in both sets. Tall-and-narrow is at 1 with flag 0 and low-and-wide at 2 with flag
     * 1. Both rows use noinfo, while noseBridgeHeader holds nose_bridge_size_info.
     */
    static int [] [] noseBridgeOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Высокая и узкая.
            {
                    R.string.nose_bridge_size_tall_and_narrow,
                    R.drawable.nose_bridge_size_tall_and_narrow,
                    0,
                    R.string.noinfo
            },

            // Низкая и широкая.
            {
                    R.string.nose_bridge_size_low_and_wide,
                    R.drawable.nose_bridge_size_low_and_wide,
                    1,
                    R.string.noinfo
            },
    };

    // Кривизна носа.
    static int [] noseCurvatureHeader = {
            R.string.nose_curvature_of_nose_detail,
            R.drawable.ic_launcher,
            R.string.nose_curvature_of_nose_info
    };

    /**
     * At [5][3] in both sets. Aquiline is at 1 with flag 0 and straight-or-bent at 2 with flag 1,
     * each with its own info string.
     */
    static int [] [] noseCurvatureOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Орлиный.
            {
                    R.string.nose_curvature_of_nose_aquiline,
                    R.drawable.nose_curvature_of_nose_aquiline,
                    0,
                    R.string.nose_curvature_of_nose_aquiline_info
            },

            // Прямой или изогнутый.
            {
                    R.string.nose_curvature_of_nose_straight_or_bent,
                    R.drawable.nose_curvature_of_nose_straight_or_bent,
                    1,
                    R.string.nose_curvature_of_nose_straight_or_bent_info
            },
    };

    // Кончик носа.
    static int [] noseTipHeader = {
            R.string.nose_tip_of_nose_detail,
            R.drawable.ic_launcher,
            R.string.nose_tip_of_nose_info
    };

    /**
     * At [5][4] in both sets. The straight tip is at 1 with flag 0 and the snub tip at 2 with flag
     * 1, both with info strings.
     */
    static int [] [] noseTipOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Прямой
            {
                    R.string.nose_tip_of_nose_direct,
                    R.drawable.nose_tip_of_nose_direct,
                    0,
                    R.string.nose_tip_of_nose_direct_info
            },

            // Вздёрнутый.
            {
                    R.string.nose_tip_of_nose_snub,
                    R.drawable.nose_tip_of_nose_snub,
                    1,
                    R.string.nose_tip_of_nose_snub_info
            },
    };

    // Ноздри.
    static int [] nostrilsHeader = {
            R.string.nose_nostrils_detail,
            R.drawable.ic_launcher,
            R.string.nose_nostrils_info
    };

    /**
     * Last nose trait, at [5][5], completing a six-table group that pairs with the six titles of
     * groupTraitTitles[5]. Wide nostrils are at 1 with flag 0 and narrow at 2 with flag 1.
     */
    static int [] [] nostrilsOptions = {
            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Широкие.
            {
                    R.string.nose_nostrils_wide,
                    R.drawable.nose_nostrils_wide,
                    0,
                    R.string.nose_nostrils_wide_info
            },

            // Узкие.
            {
                    R.string.nose_nostrils_narrow,
                    R.drawable.nose_nostrils_narrow,
                    1,
                    R.string.nose_nostrils_narrow_info
            },
    };

    //Уши //////////////////////////////////////////////////////////////////////////////////////////

    // Мочки ушей.
    static int [] earlobeDetail = {
            R.string.ears_earflap_detail,
            R.drawable.ic_launcher,
            R.string.ears_earflap_info
    };

    /**
     * First ear trait, at [6][0] in both sets. Free lobes are at 1 with flag 0 and attached lobes
     * at 2 with flag 1, both with noinfo. earlobeDetail holds the trait text.
     */
    static int [] [] earlobeOptions = {
            // Неизвестно
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Свободные.
            {
                    R.string.ears_earflap_free,
                    R.drawable.ears_earflap_free,
                    0,
                    R.string.noinfo
            },

            // Приросшие.
            {
                    R.string.ears_earflap_accreta,
                    R.drawable.ears_earflap_accreta,
                    1,
                    R.string.noinfo
            },
    };

    // Заострённый кончик.
    static int [] sharpEarTipDetail = {
            R.string.ears_sharp_tip_detail,
            R.drawable.ic_launcher,
            R.string.ears_sharp_tip_info
    };

    /**
     * At [6][1] in both sets. A pointed tip present is at 1 with flag 0 and absent at 2 with flag
     * 1, both with noinfo. The placeholder is labelled unknown rather than error, yet it holds the
     * same two ids as every two-entry placeholder.
     */
    static int [] [] sharpEarTipOptions = {
            // Неизвестно
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Наличие.
            {
                    R.string.ears_sharp_tip_true,
                    R.drawable.ears_sharp_tip_true,
                    0,
                    R.string.noinfo
            },

            // Отсутствие.
            {
                    R.string.ears_sharp_tip_false,
                    R.drawable.ears_sharp_tip_false,
                    1,
                    R.string.noinfo
            },
    };

    // Лопоухость.
    static int [] earLopEaredHeader = {
            R.string.ears_lop_eared_detail,
            R.drawable.ic_launcher,
            R.string.ears_lop_eared_info
    };

    /**
     * Last ear trait, at [6][2] in both sets and behind the LOP_EARS alias. Present is at 1 with
     * flag 0 and absent at 2 with flag 1. The three ear tables match the three titles in
     * groupTraitTitles[6].
     */
    static int [] [] earLopEaredOptions = {
            // Неизвестно
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Наличие.
            {
                    R.string.ears_lop_eared_true,
                    R.drawable.ears_lop_eared_true,
                    0,
                    R.string.noinfo
            },

            // Отсутствие.
            {
                    R.string.ears_lop_eared_false,
                    R.drawable.ears_lop_eared_false,
                    1,
                    R.string.noinfo
            },
    };


    //Слух //////////////////////////////////////////////////////////////////////////////////////////

    // Качество слуха.
    static int [] hearingQualityHeader = {
            R.string.hearing_quality_of_hearing_detail,
            R.drawable.ic_launcher,
            R.string.hearing_quality_of_hearing_info
    };

    /**
     * First hearing trait, at [7][0] in both sets and aliased as HEARING_QUALITY. Absolute pitch
     * is at 1 with flag 0 and its absence at 2 with flag 1, each with an info string.
     */
    static int [] [] hearingQualityOptions = {
            // Неизвестно
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Абсолютный слух.
            {
                    R.string.hearing_quality_of_hearing_absolute_pitch,
                    R.drawable.hearing_quality_of_hearing_absolute_pitch,
                    0,
                    R.string.hearing_quality_of_hearing_absolute_pitch_info
            },

            // Отсутствие.
            {
                    R.string.hearing_quality_of_hearing_no,
                    R.drawable.hearing_quality_of_hearing_no,
                    1,
                    R.string.hearing_quality_of_hearing_no_info
            },
    };

    // Способность к слуху.
    static int [] hearingAbilityHeader = {
            R.string.hearing_ability_to_hear_detail,
            R.drawable.ic_launcher,
            R.string.hearing_ability_to_hear_info
    };

    /**
     * At [7][1] in both sets. Normal hearing is at 1 with flag 0 and congenital deafness at 2 with
     * flag 1. In eyeDiseasesOptions the normal row carries flag 1, so flag 1 does not always fall
     * on the same kind of option from table to table.
     */
    static int [] [] hearingAbilityOptions = {
            // Неизвестно
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Норма.
            {
                    R.string.hearing_ability_to_hear_normal,
                    R.drawable.hearing_ability_to_hear_normal,
                    0,
                    R.string.hearing_ability_to_hear_normal_info
            },

            // Врождённая глухота.
            {
                    R.string.hearing_ability_to_hear_congenital_deafness,
                    R.drawable.hearing_ability_to_hear_congenital_deafness,
                    1,
                    R.string.hearing_ability_to_hear_congenital_deafness_info
            },
    };

    //Волосы ///////////////////////////////////////////////////////////////////////////////////////

    // Цвет волос
    static int [] hairColorHeader = {
            R.string.hair_color_detail,
            R.drawable.ic_launcher,
            R.string.hair_color_info
    };

    /**
     * Nine colour rows follow the placeholder, all with flag 0. hairColorWomanOptionsAlt repeats these
     * rows exactly, including the woman_ drawables.
     */
    static int [] [] hairColorWomanOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Белые.
            {
                    R.string.hair_color_white,
                    R.drawable.woman_hair_color_white,
                    0,
                    R.string.hair_color_white_info
            },

            // Светлорусые
            {
                    R.string.hair_color_lightfair,
                    R.drawable.woman_hair_color_lightfair,
                    0,
                    R.string.hair_color_lightfair_info
            },

            // Русые.
            {
                    R.string.hair_color_fair,
                    R.drawable.woman_hair_color_fair,
                    0,
                    R.string.hair_color_fair_info
            },

            // Светлые белокурые.
            {
                    R.string.hair_color_lightblond,
                    R.drawable.woman_hair_color_light_blond,
                    0,
                    R.string.hair_color_lightblond_info
            },

            // Белокурые
            {
                    R.string.hair_color_blond,
                    R.drawable.woman_hair_color_blond,
                    0,
                    R.string.hair_color_blond_info
            },

            // Каштановые
            {
                    R.string.hair_color_chestnut,
                    R.drawable.woman_hair_color_chestnut,
                    0,
                    R.string.hair_color_chestnut_info
            },

            // Темные каштановые
            {
                    R.string.hair_color_dark_chestnut,
                    R.drawable.woman_hair_color_dark_chestnut,
                    0,
                    R.string.hair_color_dark_chestnut_info
            },

            // Темный шатен
            {
                    R.string.hair_color_dark_brown,
                    R.drawable.woman_hair_color_dark_brown,
                    0,
                    R.string.hair_color_dark_brown_info
            },

            // Черные
            {
                    R.string.hair_color_black,
                    R.drawable.woman_hair_color_black,
                    0,
                    R.string.hair_color_black_info
            },

    };

    /**
     * Row for row this is identical to hairColorWomanOptions and uses the same woman_ drawables.
     * Keep both in the same order, because the option index is shared.
     */
    static int [] [] hairColorWomanOptionsAlt  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Белые.
            {
                    R.string.hair_color_white,
                    R.drawable.woman_hair_color_white,
                    0,
                    R.string.hair_color_white_info
            },

            // Светлорусые
            {
                    R.string.hair_color_lightfair,
                    R.drawable.woman_hair_color_lightfair,
                    0,
                    R.string.hair_color_lightfair_info
            },

            // Русые.
            {
                    R.string.hair_color_fair,
                    R.drawable.woman_hair_color_fair,
                    0,
                    R.string.hair_color_fair_info
            },

            // Светлые белокурые.
            {
                    R.string.hair_color_lightblond,
                    R.drawable.woman_hair_color_light_blond,
                    0,
                    R.string.hair_color_lightblond_info
            },

            // Белокурые
            {
                    R.string.hair_color_blond,
                    R.drawable.woman_hair_color_blond,
                    0,
                    R.string.hair_color_blond_info
            },

            // Каштановые
            {
                    R.string.hair_color_chestnut,
                    R.drawable.woman_hair_color_chestnut,
                    0,
                    R.string.hair_color_chestnut_info
            },

            // Темные каштановые
            {
                    R.string.hair_color_dark_chestnut,
                    R.drawable.woman_hair_color_dark_chestnut,
                    0,
                    R.string.hair_color_dark_chestnut_info
            },

            // Темный шатен
            {
                    R.string.hair_color_dark_brown,
                    R.drawable.woman_hair_color_dark_brown,
                    0,
                    R.string.hair_color_dark_brown_info
            },

            // Черные
            {
                    R.string.hair_color_black,
                    R.drawable.woman_hair_color_black,
                    0,
                    R.string.hair_color_black_info
            },

    };

    // Русые
    static int [] hairAuburnHeader = {
            R.string.hair_auburn_detail,
            R.drawable.ic_launcher,
            R.string.hair_auburn_info
    };

    /**
     * The last row reuses cameo as its image. All rows carry flag 0, and the table matches
     * hairAuburnOptionsAlt.
     */
    static int [] [] hairAuburnOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Русые.
            {
                    R.string.hair_auburn_auburn,
                    R.drawable.woman_hair_auburn,
                    0,
                    R.string.hair_auburn_auburn_info
            },

            // Светлорусые
            {
                    R.string.hair_auburn_lightauburn,
                    R.drawable.woman_hair_light_auburn,
                    0,
                    R.string.hair_auburn_lightauburn_info
            },

            // Не применимо
            {
                    R.string.hair_auburn_non,
                    R.drawable.cameo,
                    0,
                    R.string.hair_auburn_non_info
            },
    };

    /**
     * Identical to hairAuburnOptions, including the woman_ drawables.
     */
    static int [] [] hairAuburnOptionsAlt  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Русые.
            {
                    R.string.hair_auburn_auburn,
                    R.drawable.woman_hair_auburn,
                    0,
                    R.string.hair_auburn_auburn_info
            },

            // Светлорусые
            {
                    R.string.hair_auburn_lightauburn,
                    R.drawable.woman_hair_light_auburn,
                    0,
                    R.string.hair_auburn_lightauburn_info
            },

            // Не применимо
            {
                    R.string.hair_auburn_non,
                    R.drawable.cameo,
                    0,
                    R.string.hair_auburn_non_info
            },
    };

    // Цвет бровей.
    static int [] eyebrowColorHeader = {
            R.string.hair_color_eyebrow_detail,
            R.drawable.ic_launcher,
            R.string.hair_color_eyebrow_info
    };

    /**
     * Third hair trait, at [8][2] and shared by both sets, between the set-specific colour and
     * auburn tables and the set-specific texture tables. Very dark, brown and light are at 1 to 3,
     * all with flag 0, each with its own info string.
     */
    static int [] [] eyebrowColorOptions  = {

            // Ошибка
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Очень темные.
            {
                    R.string.hair_color_eyebrow_very_dark,
                    R.drawable.hair_color_eyebrow_very_dark,
                    0,
                    R.string.hair_color_eyebrow_very_dark_info
            },

            // Коричневые
            {
                    R.string.hair_color_eyebrow_brown,
                    R.drawable.hair_color_eyebrow_brown,
                    0,
                    R.string.hair_color_eyebrow_brown_info
            },

            // Светлые
            {
                    R.string.hair_color_eyebrow_blonde,
                    R.drawable.hair_color_eyebrow_blonde,
                    0,
                    R.string.hair_color_eyebrow_blonde_info
            },
    };

    // Состав волос.
    static int [] hairTextureDetail = {
            R.string.hair_composition_of_hair,
            R.drawable.ic_launcher,
            R.string.hair_composition_of_hair_info
    };

    /**
     * Man-set texture table at traitGroupOptions[8][3]. Curly, wavy and straight are at 1 to 3,
     * all with flag 0. Row for row it holds the same ids as womanHairTextureOptions, and both are
     * described by hairTextureDetail, so edit the two together to keep the index meaning equal for
     * both parents.
     */
    static int [] [] manHairTextureOptions  = {

            // Error.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Кудрявые.
            {
                    R.string.hair_composition_of_hair_frizz,
                    R.drawable.composition_of_hair_frizz,
                    0,
                    R.string.hair_composition_of_hair_frizz_info
            },

            // Волнистые
            {
                    R.string.hair_composition_of_hair_wavy,
                    R.drawable.composition_of_hair_wavy,
                    0,
                    R.string.hair_composition_of_hair_wavy_info
            },

            // Прямые
            {
                    R.string.hair_composition_of_hair_straight,
                    R.drawable.composition_of_hair_straight,
                    0,
                    R.string.hair_composition_of_hair_straight_info
            },
    };

    /**
     * Woman-set texture table at traitGroupOptionsAlt[8][3], identical in every entry to
     * manHairTextureOptions. It is a separate array, so a change to one table is not reflected in
     * the other. Index 1 is curly, 2 wavy and 3 straight.
     */
    static int [] [] womanHairTextureOptions  = {

            // Error.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Кудрявые.
            {
                    R.string.hair_composition_of_hair_frizz,
                    R.drawable.composition_of_hair_frizz,
                    0,
                    R.string.hair_composition_of_hair_frizz_info
            },

            // Волнистые
            {
                    R.string.hair_composition_of_hair_wavy,
                    R.drawable.composition_of_hair_wavy,
                    0,
                    R.string.hair_composition_of_hair_wavy_info
            },

            // Прямые
            {
                    R.string.hair_composition_of_hair_straight,
                    R.drawable.composition_of_hair_straight,
                    0,
                    R.string.hair_composition_of_hair_straight_info
            },
    };

    // Волосатость.
    static int [] hairinessDetail = {
            R.string.hair_hairiness_detail,
            R.drawable.ic_launcher,
            R.string.hair_hairiness_info
    };

    /**
     * Woman-set hairiness table at traitGroupOptionsAlt[8][4]. Normal comes first at 1 with flag
     * 1, and increased is at 2 with flag 0. This is the reverse of the present/absent tables,
     * where the first real row has flag 0. manHairinessOptions uses the same order and flags with
     * man_ drawables.
     */
    static int [] [] womanHairinessOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Норма.
            {
                    R.string.hair_hairiness_normal,
                    R.drawable.woman_hair_hairiness_normal,
                    1,
                    R.string.noinfo
            },

            // Повышенная.
            {
                    R.string.hair_hairiness_increased,
                    R.drawable.woman_hair_hairiness_increased,
                    0,
                    R.string.noinfo
            },
    };

    /**
     * Man-set counterpart at traitGroupOptions[8][4], with the same strings, flags and order as
     * the woman table. Index 1 is normal and 2 is increased for both parents. Both tables share
     * hairinessDetail.
     */
    static int [] [] manHairinessOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Норма.
            {
                    R.string.hair_hairiness_normal,
                    R.drawable.man_hair_hairiness_normal,
                    1,
                    R.string.noinfo
            },

            // Повышенная.
            {
                    R.string.hair_hairiness_increased,
                    R.drawable.man_hair_hairiness_increased,
                    0,
                    R.string.noinfo
            },
    };

    // Отклонения.
    static int [] hairDeviationsHeader = {
            R.string.hair_deviations_detail,
            R.drawable.ic_launcher,
            R.string.hair_deviations_info
    };

    /**
     * Last hair trait, at [8][5] and shared by both sets. It has eight rows: the placeholder,
     * normal at 1 with flag 1, then six deviations at 2 to 7 with flag 0 (baldness, white streak,
     * widow's peak, premature graying, wide bushy eyebrows and the sinofriz row). Normal uses
     * noinfo while each deviation has its own info string. Valid indices are 0 to 7.
     */
    static int [] [] hairDeviationsOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Норма
            {
                    R.string.hair_deviations_normal,
                    R.drawable.woman_hair_deviations_normal,
                    1,
                    R.string.noinfo
            },

            // Облысение.
            {
                    R.string.hair_deviations_baldness,
                    R.drawable.woman_hair_deviations_baldness,
                    0,
                    R.string.hair_deviations_baldness_info
            },
            // Прядь седины.
            {
                    R.string.hair_deviations_white_streak,
                    R.drawable.hair_deviations_white_streak,
                    0,
                    R.string.hair_deviations_white_streak_info
            },

            // Вдовий мысок.
            {
                    R.string.hair_deviations_cape_widow,
                    R.drawable.hair_deviations_cape_widow,
                    0,
                    R.string.hair_deviations_cape_widow_info
            },

            // Ранняя седина.
            {
                    R.string.hair_deviations_premature_graying,
                    R.drawable.hair_deviations_premature_graying,
                    0,
                    R.string.hair_deviations_premature_graying_info
            },

            // Широкие кустистые брови.
            {
                    R.string.hair_deviations_wide_furry_eyebrows,
                    R.drawable.hair_deviations_wide_furry_eyebrows,
                    0,
                    R.string.hair_deviations_wide_furry_eyebrows_info
            },

            // Синофриз.
            {
                    R.string.hair_deviations_sinofriz,
                    R.drawable.hair_deviations_sinofriz,
                    0,
                    R.string.hair_deviations_sinofriz_info
            },
    };

    //Руки //////////////////////////////////////////////////////////////////////////////////////////

    // Активная рука.
    static int [] activeArmHeader = {
            R.string.hands_active_arm_detail,
            R.drawable.ic_launcher,
            R.string.hands_active_arm_info
    };

    /**
     * First hands trait, at [9][0] in both sets and aliased as HANDS. Right-handed is at 1 with
     * flag 0 and left-handed at 2 with flag 1, each with an info string.
     */
    static int [] [] activeArmOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Правша.
            {
                    R.string.hands_active_arm_dextrism,
                    R.drawable.hands_active_arm_dextrism,
                    0,
                    R.string.hands_active_arm_dextrism_info
            },

            // Левша.
            {
                    R.string.hands_active_arm_lefthandedness,
                    R.drawable.hands_active_arm_lefthandedness,
                    1,
                    R.string.hands_active_arm_lefthandedness_info
            },
    };

    // Указательный палец.
    static int [] indexFingerDetail = {
            R.string.hands_index_finger_detail,
            R.drawable.ic_launcher,
            R.string.hands_index_finger_info
    };

    /**
     * Man-set index finger table at traitGroupOptions[9][1]. Presence at 1 has flag 0 and absence
     * at 2 has flag 1. womanIndexFingerOptions keeps the same names and drawables but swaps the
     * flags, so the flag for a given index differs by parent. For example, index 1 reads flag 0
     * here and flag 1 in the woman table.
     */
    static int [] [] manIndexFingerOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Наличие.
            {
                    R.string.hands_index_finger_present,
                    R.drawable.hands_index_finger_present,
                    0,
                    R.string.noinfo
            },

            // Отсутствие.
            {
                    R.string.hands_index_finger_no,
                    R.drawable.hands_index_finger_no,
                    1,
                    R.string.noinfo
            },
    };

    /**
     * Woman-set counterpart at traitGroupOptionsAlt[9][1]. Its rows match the man table in names,
     * images and info; only the flags differ, with 1 on presence and 0 on absence. Keep the row
     * order the same as the man table so an index names the same option for both parents.
     */
    static int [] [] womanIndexFingerOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Наличие.
            {
                    R.string.hands_index_finger_present,
                    R.drawable.hands_index_finger_present,
                    1,
                    R.string.noinfo
            },

            // Отсутствие.
            {
                    R.string.hands_index_finger_no,
                    R.drawable.hands_index_finger_no,
                    0,
                    R.string.noinfo
            },
    };

    // Строение пальцев рук.
    static int [] buildingFingerHeader = {
            R.string.hands_building_a_finger_detail,
            R.drawable.ic_launcher,
            R.string.hands_building_a_finger_info
    };

    /**
     * At [9][2] in both sets. Flattened fingers are at 1 with flag 0 and normal at 2 with flag 1,
     * each with an info string.
     */
    static int [] [] buildingFingerOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Сплющенные.
            {
                    R.string.hands_building_a_finger_flattened,
                    R.drawable.hands_building_a_finger_flattened,
                    0,
                    R.string.hands_building_a_finger_flattened_info
            },

            // Нормальные.
            {
                    R.string.hands_building_a_finger_normal,
                    R.drawable.hands_building_a_finger_normal,
                    1,
                    R.string.hands_building_a_finger_normal_info
            },
    };

    // Ногти.
    static int [] nailsHeader = {
            R.string.hands_nails_detail,
            R.drawable.ic_launcher,
            R.string.hands_nails_info
    };

    /**
     * At [9][3] in both sets. Very hard nails are at 1 with flag 0 and normal at 2 with flag 1,
     * both with noinfo; nailsHeader holds hands_nails_info.
     */
    static int [] [] nailsOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Чрезвычайно крепкие.
            {
                    R.string.hands_nails_nails_are_very_hard,
                    R.drawable.hands_nails_nails_are_very_hard,
                    0,
                    R.string.noinfo
            },

            // Нормальные.
            {
                    R.string.hands_nails_normal,
                    R.drawable.hands_nails_normal,
                    1,
                    R.string.noinfo
            },
    };

    // Узоры.
    static int [] handPatternsHeader = {
            R.string.hands_patterns_detail,
            R.drawable.ic_launcher,
            R.string.hands_patterns_info
    };

    /**
     * Last hands trait, at [9][4], completing a five-table group that matches the five titles of
     * groupTraitTitles[9]. Elliptical is at 1 with flag 0 and circular at 2 with flag 1, both with
     * noinfo.
     */
    static int [] [] handPatternsOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Эллиптические.
            {
                    R.string.hands_patterns_elliptical,
                    R.drawable.hands_patterns_elliptical,
                    0,
                    R.string.noinfo
            },

            // Круглые.
            {
                    R.string.hands_patterns_circular,
                    R.drawable.hands_patterns_circular,
                    1,
                    R.string.noinfo
            },
    };

    // Ноги ////////////////////////////////////////////////////////////////////////////////////////

    // Варикоз ног.
    static int [] varicosityHeader = {
            R.string.feet_varicosity_detail,
            R.drawable.ic_launcher,
            R.string.feet_varicosity_info
    };

    /**
     * First feet trait, at [10][0] in both sets and behind the FEET alias. Present is at 1 with
     * flag 0 and absent at 2 with flag 1, both with noinfo.
     */
    static int [] [] varicosityOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Наличие.
            {
                    R.string.feet_varicosity_present,
                    R.drawable.feet_varicosity_present,
                    0,
                    R.string.noinfo
            },

            // Отсутствие.
            {
                    R.string.feet_varicosity_no,
                    R.drawable.feet_varicosity_no,
                    1,
                    R.string.noinfo
            },
    };

    // Второй палец ног.
    static int [] secondToeHeader = {
            R.string.feet_second_finger_detail,
            R.drawable.ic_launcher,
            R.string.noinfo
    };

    /**
     * At [10][1] in both sets. A second toe longer than the big toe is at 1 with flag 0 and
     * shorter at 2 with flag 1. Both rows and secondToeHeader use noinfo, so this trait has no
     * explanatory text.
     */
    static int [] [] secondToeOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Длиннее большого.
            {
                    R.string.feet_second_finger_longer_than_big,
                    R.drawable.feet_second_finger_longer_than_big,
                    0,
                    R.string.noinfo
            },

            // Короче.
            {
                    R.string.feet_second_finger_shorter,
                    R.drawable.feet_second_finger_shorter,
                    1,
                    R.string.noinfo
            },
    };

    // Большие пальцы ног.
    static int [] bigToeDetail = {
            R.string.feet_thumb_detail,
            R.drawable.ic_launcher,
            R.string.noinfo
    };

    /**
     * Last feet trait, at [10][2]. Present is at 1 with flag 0 and absent at 2 with flag 1. Every
     * row, placeholder included, uses cameo, so as with growthOptions the image alone cannot show
     * whether a real option was picked. bigToeDetail also carries noinfo.
     */
    static int [] [] bigToeOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Наличие.
            {
                    R.string.feet_thumb_present,
                    R.drawable.cameo,
                    0,
                    R.string.noinfo
            },

            // Отсутствие.
            {
                    R.string.feet_thumb_no,
                    R.drawable.cameo,
                    1,
                    R.string.noinfo
            },
    };

    // Кожа ////////////////////////////////////////////////////////////////////////////////////////

    // Цвет кожи.
    static int [] skinColorDetail = {
            R.string.skin_color_detail,
            R.drawable.ic_launcher,
            R.string.skin_color_info
    };

    /**
     * Man-set skin colour table at traitGroupOptions[11][0]. Dark is at 1 with flag 0 and light at
     * 2 with flag 1, both with noinfo. It matches womanSkinColorOptions except for the man_
     * drawables.
     */
    static int [] [] manSkinColorOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Тёмная.
            {
                    R.string.skin_color_dark,
                    R.drawable.man_skin_color_dark,
                    0,
                    R.string.noinfo
            },

            // Светлая.
            {
                    R.string.skin_color_light,
                    R.drawable.man_skin_color_light,
                    1,
                    R.string.noinfo
            },
    };

    /**
     * Woman-set counterpart at traitGroupOptionsAlt[11][0], with woman_ drawables and the same
     * flags and order. Both tables share skinColorDetail, whose skin_color_info is the only
     * explanatory text for this trait.
     */
    static int [] [] womanSkinColorOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Тёмная.
            {
                    R.string.skin_color_dark,
                    R.drawable.woman_skin_color_dark,
                    0,
                    R.string.noinfo
            },

            // Светлая.
            {
                    R.string.skin_color_light,
                    R.drawable.woman_skin_color_light,
                    1,
                    R.string.noinfo
            },
    };

    // Пятна на коже.
    static int [] skinSpotsDetail = {
            R.string.skin_blotch_detail,
            R.drawable.ic_launcher,
            R.string.skin_blotch_info
    };

    /**
     * At [11][1] in both sets. Row 1, the skin_blotch_belopegost condition, has flag 0, and row 2,
     * normal skin, has flag 1. Each row has its own info string.
     */
    static int [] [] skinSpotsOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Наличие.
            {
                    R.string.skin_blotch_belopegost,
                    R.drawable.skin_blotch_belopegost,
                    0,
                    R.string.skin_blotch_belopegost_info
            },

            // Нет.
            {
                    R.string.skin_blotch_normal,
                    R.drawable.skin_blotch_normal,
                    1,
                    R.string.skin_blotch_normal_info
            },
    };

    // Крестцовые пятна.
    static int [] sacralSpotsDetail = {
            R.string.skin_sacrum_detail,
            R.drawable.ic_launcher,
            R.string.skin_sacrum_info
    };

    /**
     * At [11][2] in both sets. Present is at 1 with flag 0 and absent at 2 with flag 1, both with
     * noinfo; sacralSpotsDetail holds skin_sacrum_info.
     */
    static int [] [] sacralSpotsOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Наличие.
            {
                    R.string.skin_sacrum_present,
                    R.drawable.skin_sacrum_present,
                    0,
                    R.string.noinfo
            },

            // Нет.
            {
                    R.string.skin_sacrum_no,
                    R.drawable.skin_sacrum_no,
                    1,
                    R.string.noinfo
            },
    };

    // Толщина кожи.
    static int [] skinThicknessHeader = {
            R.string.skin_thickness_of_skin_detail,
            R.drawable.ic_launcher,
            R.string.noinfo
    };

    /**
     * Last skin trait, at [11][3]. Thick is at 1 with flag 0 and thin at 2 with flag 1. Every
     * option image is cameo and every info slot, including the header's, is noinfo, so the names
     * are the only distinguishing data.
     */
    static int [] [] skinThicknessOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Толстая.
            {
                    R.string.skin_thickness_of_skin_thick,
                    R.drawable.cameo,
                    0,
                    R.string.noinfo
            },

            // Тонкая.
            {
                    R.string.skin_thickness_of_skin_thin,
                    R.drawable.cameo,
                    1,
                    R.string.noinfo
            },
    };

    // Кровь ///////////////////////////////////////////////////////////////////////////////////////

    // Группа крови.
    static int [] bloodGroupHeader = {
            R.string.blood_group_detail,
            R.drawable.ic_launcher,
            R.string.blood_group_info
    };

    /**
     * First blood trait, at [12][0] in both sets and aliased as BLOOD. The four groups are at 1 to
     * 4, all with flag 0, each with its own image and info, ordered first to fourth group. For
     * example, traitGroupOptions[12][0][2][0] is blood_group_iia. Valid indices are 0 to 4.
     */
    static int [] [] bloodGroupOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Первая группа крови.
            {
                    R.string.blood_group_io,
                    R.drawable.blood_group_io,
                    0,
                    R.string.blood_group_io_info
            },

            // Вторая группа крови.
            {
                    R.string.blood_group_iia,
                    R.drawable.blood_group_iia,
                    0,
                    R.string.blood_group_iia_info
            },

            // Третья группа крови.
            {
                    R.string.blood_group_iiib,
                    R.drawable.blood_group_iiib,
                    0,
                    R.string.blood_group_iiib_info
            },

            // Четвёртая группа крови.
            {
                    R.string.blood_group_viab,
                    R.drawable.blood_group_viab,
                    0,
                    R.string.blood_group_viab_info
            },
    };

    // Резус фактор.
    static int [] rhesusHeader = {
            R.string.blood_rhesus_detail,
            R.drawable.ic_launcher,
            R.string.blood_rhesus_info
    };

    /**
     * At [12][1] in both sets. Presence is at 1 with flag 0 and absence at 2 with flag 1, both
     * with noinfo. This table is not aliased, unlike bloodGroupOptions.
     */
    static int [] [] rhesusOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Наличие
            {
                    R.string.blood_rhesus_presence,
                    R.drawable.blood_rhesus_presence,
                    0,
                    R.string.noinfo
            },

            // Отсутствие.
            {
                    R.string.blood_rhesus_absence,
                    R.drawable.blood_rhesus_absence,
                    1,
                    R.string.noinfo
            },
    };

    // Горький вкус.
    static int [] bitterTasteHeader = {
            R.string.metabolism_bitter_taste_detail,
            R.drawable.ic_launcher,
            R.string.metabolism_bitter_taste_info
    };

    /**
     * First metabolism trait, at [13][0], under groupTitles[13]. Present is at 1 with flag 0 and
     * absent at 2 with flag 1. Only the blood banner comment stands above these tables, but
     * groupTitles splits blood and metabolism into indices 12 and 13, and both group tables follow
     * that split.
     */
    static int [] [] bitterTasteOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Наличие
            {
                    R.string.metabolism_bitter_taste_present,
                    R.drawable.metabolism_bitter_taste_present,
                    0,
                    R.string.noinfo
            },

            // Отсутствие.
            {
                    R.string.metabolism_bitter_taste_no,
                    R.drawable.metabolism_bitter_taste_no,
                    1,
                    R.string.noinfo
            },
    };

    // Слюна.
    static int [] salivaHeader = {
            R.string.metabolism_saliva_detail,
            R.drawable.ic_launcher,
            R.string.metabolism_saliva_info
    };

    /**
     * At [13][1] in both sets. Present is at 1 with flag 0 and absent at 2 with flag 1, both with
     * noinfo; salivaHeader holds metabolism_saliva_info.
     */
    static int [] [] salivaOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Наличие
            {
                    R.string.metabolism_saliva_present,
                    R.drawable.metabolism_saliva_present,
                    0,
                    R.string.noinfo
            },

            // Отсутствие.
            {
                    R.string.metabolism_saliva_no,
                    R.drawable.metabolism_saliva_no,
                    1,
                    R.string.noinfo
            },
    };

    // Моча.
    static int [] urineHeader = {
            R.string.metabolism_urine_detail,
            R.drawable.ic_launcher,
            R.string.metabolism_urine_info
    };

    /**
     * At [13][2] in both sets, with the same present/absent layout: flags 0 and 1 and noinfo on
     * both rows.
     */
    static int [] [] urineOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Наличие
            {
                    R.string.metabolism_urine_present,
                    R.drawable.metabolism_urine_present,
                    0,
                    R.string.noinfo
            },

            // Отсутствие.
            {
                    R.string.metabolism_urine_no,
                    R.drawable.metabolism_urine_no,
                    1,
                    R.string.noinfo
            },
    };

    // Тенденция к ожирению.
    static int [] obesityDetail = {
            R.string.metabolism_tendency_to_obesity_detail,
            R.drawable.ic_launcher,
            R.string.metabolism_tendency_to_obesity_info
    };

    /**
     * Last metabolism trait, at [13][3]. Tendency present is at 1 with flag 0 and absent at 2 with
     * flag 1. The four metabolism tables match the four titles of groupTraitTitles[13].
     */
    static int [] [] obesityOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            // Наличие
            {
                    R.string.metabolism_tendency_to_obesity_present,
                    R.drawable.metabolism_tendency_to_obesity_present,
                    0,
                    R.string.noinfo
            },

            // Отсутствие.
            {
                    R.string.metabolism_tendency_to_obesity_no,
                    R.drawable.metabolism_tendency_to_obesity_no,
                    1,
                    R.string.noinfo
            },
    };

    // Наследственные болезни //////////////////////////////////////////////////////////////////////

    // Рецессивные.
    static int [] recessiveDiseasesHeader = {
            R.string.hereditary_diseases_recessive_detail,
            R.drawable.ic_launcher,
            R.string.hereditary_diseases_recessive_info
    };

    /**
     * First hereditary trait, at [14][0] in both sets. It has sixteen rows: the placeholder, an
     * unlabelled hereditary_diseases_rd row at 1 with cameo and flag 0, then fourteen diseases at
     * 2 to 15, each with flag 1 and its own image and info. Row 1 is the only real row with flag
     * 0. dominantDiseasesOptions uses the same row-1 name with inverted flags. Valid indices are 0
     * to 15.
     */
    static int [] [] recessiveDiseasesOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            {
                    R.string.hereditary_diseases_rd,
                    R.drawable.cameo,
                    0,
                    R.string.noinfo
            },

            // Фенилкетонурия.
            {
                    R.string.hereditary_diseases_recessive_phenylketonuria,
                    R.drawable.hereditary_diseases_recessive_phenylketonuria,
                    1,
                    R.string.hereditary_diseases_recessive_phenylketonuria_info
            },

            // Шизофрения.
            {
                    R.string.hereditary_diseases_recessive_schizophrenia,
                    R.drawable.hereditary_diseases_recessive_schizophrenia,
                    1,
                    R.string.hereditary_diseases_recessive_schizophrenia_info
            },

            // Диабет.
            {
                    R.string.hereditary_diseases_recessive_diabetes,
                    R.drawable.hereditary_diseases_recessive_diabetes,
                    1,
                    R.string.hereditary_diseases_recessive_diabetes_info
            },

            // Парагемофилия.
            {
                    R.string.hereditary_diseases_recessive_paragemofiliya,
                    R.drawable.hereditary_diseases_recessive_paragemofiliya,
                    1,
                    R.string.hereditary_diseases_recessive_paragemofiliya_info
            },

            // Альбинизм.
            {
                    R.string.hereditary_diseases_recessive_albinism,
                    R.drawable.hereditary_diseases_recessive_albinism,
                    1,
                    R.string.hereditary_diseases_recessive_albinism_info
            },

            // Болезнь Капоши.
            {
                    R.string.hereditary_diseases_recessive_kaposis_disease,
                    R.drawable.hereditary_diseases_recessive_kaposis_disease,
                    1,
                    R.string.hereditary_diseases_recessive_kaposis_disease_info
            },

            // Врождённая глухонемость.
            {
                    R.string.hereditary_diseases_recessive_congenital_deafmutism,
                    R.drawable.hereditary_diseases_recessive_congenital_deafmutism,
                    1,
                    R.string.hereditary_diseases_recessive_congenital_deafmutism_info
            },

            // Выдвижение челюстей.
            {
                    R.string.hereditary_diseases_recessive_upper_jaw,
                    R.drawable.hereditary_diseases_recessive_upper_jaw,
                    1,
                    R.string.hereditary_diseases_recessive_upper_jaw_info
            },

            // Серповидно-клеточная анемия.
            {
                    R.string.hereditary_diseases_recessive_sickle_cell_anemia,
                    R.drawable.hereditary_diseases_recessive_sickle_cell_anemia,
                    1,
                    R.string.hereditary_diseases_recessive_sickle_cell_anemia_info
            },

            // Талассемия
            {
                    R.string.hereditary_diseases_recessive_thalassemia,
                    R.drawable.hereditary_diseases_recessive_thalassemia,
                    1,
                    R.string.hereditary_diseases_recessive_thalassemia_info
            },

            // Фиброз.
            {
                    R.string.hereditary_diseases_recessive_fibrosis,
                    R.drawable.hereditary_diseases_recessive_fibrosis,
                    1,
                    R.string.hereditary_diseases_recessive_fibrosis_info
            },

            // Кистозный фиброз.
            {
                    R.string.hereditary_diseases_recessive_cystic_fibrosis,
                    R.drawable.hereditary_diseases_recessive_cystic_fibrosis,
                    1,
                    R.string.hereditary_diseases_recessive_cystic_fibrosis_info
            },

            // Ахианоблепсия.
            {
                    R.string.hereditary_diseases_recessive_acyanoblepsia,
                    R.drawable.hereditary_diseases_recessive_acyanoblepsia,
                    1,
                    R.string.hereditary_diseases_recessive_acyanoblepsia_info
            },

            // Анэнцефалия.
            {
                    R.string.hereditary_diseases_recessive_anencephaly,
                    R.drawable.hereditary_diseases_recessive_anencephaly,
                    1,
                    R.string.hereditary_diseases_recessive_anencephaly_info
            },
    };

    // Доминантные.
    static int [] dominantDiseasesHeader = {
            R.string.hereditary_diseases_dominant_detail,
            R.drawable.ic_launcher,
            R.string.hereditary_diseases_dominant_info
    };

    /**
     * Last table, at [14][1] in both sets. It has sixteen rows: the placeholder, the shared
     * hereditary_diseases_rd row at 1 with flag 1, then fourteen dominant conditions at 2 to 15,
     * all with flag 0. Every flag is reversed compared with recessiveDiseasesOptions. For example,
     * [14][0][1][2] is 0 while [14][1][1][2] is 1.
     */
    static int [] [] dominantDiseasesOptions  = {

            // Ошибка.
            {
                    R.string.dontselecteditem,
                    R.drawable.cameo
            },

            {
                    R.string.hereditary_diseases_rd,
                    R.drawable.cameo,
                    1,
                    R.string.noinfo
            },

            // Полидактилия.
            {
                    R.string.hereditary_diseases_dominant_polydactyly,
                    R.drawable.hereditary_diseases_dominant_polydactyly,
                    0,
                    R.string.hereditary_diseases_dominant_polydactyly_info
            },

            // Брахидактилия.
            {
                    R.string.hereditary_diseases_dominant_brachydactyly,
                    R.drawable.hereditary_diseases_dominant_brachydactyly,
                    0,
                    R.string.hereditary_diseases_dominant_brachydactyly_info
            },

            // Асхистодактилия.
            {
                    R.string.hereditary_diseases_dominant_aschistodactylia,
                    R.drawable.hereditary_diseases_dominant_aschistodactylia,
                    0,
                    R.string.hereditary_diseases_dominant_aschistodactylia_info
            },

            // Эллипсоцитоз.
            {
                    R.string.hereditary_diseases_dominant_eliptotsitoz,
                    R.drawable.hereditary_diseases_dominant_eliptotsitoz,
                    0,
                    R.string.hereditary_diseases_dominant_eliptotsitoz_info
            },

            // Акромакрия.
            {
                    R.string.hereditary_diseases_dominant_acromacria,
                    R.drawable.hereditary_diseases_dominant_acromacria,
                    0,
                    R.string.hereditary_diseases_dominant_acromacria_info
            },

            // Ахондроплазия.
            {
                    R.string.hereditary_diseases_dominant_achondroplasia,
                    R.drawable.hereditary_diseases_dominant_achondroplasia,
                    0,
                    R.string.hereditary_diseases_dominant_achondroplasia_info
            },

            // Черепно-ключичный дизостоз.
            {
                    R.string.hereditary_diseases_dominant_craniofacial_dysostosisclavicular,
                    R.drawable.hereditary_diseases_dominant_craniofacial_dysostosisclavicular,
                    0,
                    R.string.hereditary_diseases_dominant_сraniofacial_dysostosisclavicular_info
            },

            // Нейрофиброматоз.
            {
                    R.string.hereditary_diseases_dominant_neurofibromatosis,
                    R.drawable.hereditary_diseases_dominant_neurofibromatosis,
                    0,
                    R.string.hereditary_diseases_dominant_neurofibromatosis_info
            },

            // Некоторые формы аниридии.
            {
                    R.string.hereditary_diseases_dominant_some_forms_of_aniridia,
                    R.drawable.hereditary_diseases_dominant_some_forms_of_aniridia,
                    0,
                    R.string.hereditary_diseases_dominant_some_forms_of_aniridia_info
            },

            // Краниосиностоз.
            {
                    R.string.hereditary_diseases_dominant_craniosynostosis,
                    R.drawable.hereditary_diseases_dominant_craniosynostosis,
                    0,
                    R.string.hereditary_diseases_dominant_craniosynostosis_info
            },

            // Миоплегия.
            {
                    R.string.hereditary_diseases_dominant_myoplegia,
                    R.drawable.hereditary_diseases_dominant_myoplegia,
                    0,
                    R.string.hereditary_diseases_dominant_myoplegia_info
            },

            // Склонность к подагре.
            {
                    R.string.hereditary_diseases_dominant_tendency_to_gout,
                    R.drawable.hereditary_diseases_dominant_tendency_to_gout,
                    0,
                    R.string.hereditary_diseases_dominant_tendency_to_gout_info
            },

            // Гиперхолестеринемия.
            {
                    R.string.hereditary_diseases_dominant_hypercholesterolemia,
                    R.drawable.hereditary_diseases_dominant_hypercholesterolemia,
                    0,
                    R.string.hereditary_diseases_dominant_hypercholesterolemia_info
            },

            // Множественная телеангиэктазия.
            {
                    R.string.hereditary_diseases_dominant_multiple_telangiectasia,
                    R.drawable.hereditary_diseases_dominant_multiple_telangiectasia,
                    0,
                    R.string.hereditary_diseases_dominant_multiple_telangiectasia_info
            },
    };







    // Заголовки групп.
    static int [] groupTitles = {

            // Глаза.
            R.string.group_eye,

            // Рот.
            R.string.group_mouth,

            // Лицо и голова.
            R.string.group_face_and_head,

            // Голос
            R.string.group_voice,

            // Рост
            R.string.group_growth,

            // Нос
            R.string.group_nose,

            // Уши
            R.string.group_ears,

            // Слух
            R.string.group_hearing,

            // Волосы
            R.string.group_hair,

            // Руки
            R.string.group_hands,

            // Ноги
            R.string.group_feet,

            // Кожа
            R.string.group_skin,

            // Кровь
            R.string.group_blood,

            // Обмен веществ
            R.string.group_metabolism,

            // Наследственные болезни
            R.string.group_hereditary_diseases,
    };

    // Содержимое групп
    static int [] [] groupTraitTitles = {

            // Глаза.
            {
                    R.string.eye_color,
                    R.string.eye_size,
                    R.string.distance_between_eyes,
                    R.string.location_of_axis,
                    R.string.upper_eyeilds,
                    R.string.eyelashes,
                    R.string.diseases_of_eye
            },

            // Рот.
            {
                    R.string.mouth_curl_language,
                    R.string.mouth_collapsing_language,
                    R.string.mouth_teeth_at_birth,
                    R.string.mouth_buck_teeth,
                    R.string.mouth_incisors,
                    R.string.mouth_caries,
                    R.string.mouth_lips,
                    R.string.mouth_hapsburg_lip,
                    R.string.mouth_size
            },

            // Лицо и голова.
            {
                    R.string.face_and_head_skull_shape,
                    R.string.face_and_head_chin,
                    R.string.face_and_head_dimple_on_chin,
                    R.string.face_and_head_cheeks,
                    R.string.face_and_head_cheekbones,
                    R.string.face_and_head_freckles,
                    R.string.face_and_head_chin_length,
                    R.string.face_and_head_width_of_chin
            },

            // Голос
            {
                    R.string.voice
            },


            // Рост
            {
                    R.string.growth
            },

            // Нос
            {
                    R.string.nose_size,
                    R.string.nose_proportions,
                    R.string.nose_bridge_size,
                    R.string.nose_curvature_of_nose,
                    R.string.nose_tip_of_nose,
                    R.string.nose_nostrils
            },

            // Уши
            {
                    R.string.ears_earflap,
                    R.string.ears_sharp_tip,
                    R.string.ears_lop_eared
            },

            // Слух
            {
                    R.string.hearing_quality_of_hearing,
                    R.string.hearing_ability_to_hear
            },

            // Волосы
            {
                    R.string.hair_color,
                    R.string.hair_auburn,
                    R.string.hair_color_eyebrow,
                    R.string.hair_composition_of_hair,
                    R.string.hair_hairiness,
                    R.string.hair_deviations
            },

            // Руки
            {
                    R.string.hands_active_arm,
                    R.string.hands_index_finger,
                    R.string.hands_building_a_finger,
                    R.string.hands_nails,
                    R.string.hands_patterns
            },

            // Ноги
            {
                    R.string.feet_varicosity,
                    R.string.feet_second_finger,
                    R.string.feet_thumb
            },

            // Кожа
            {
                    R.string.skin_color,
                    R.string.skin_blotch,
                    R.string.skin_sacrum,
                    R.string.skin_thickness_of_skin
            },

            // Кровь
            {
                    R.string.blood_group,
                    R.string.blood_rhesus
            },

            // Обмен веществ
            {

                    R.string.metabolism_bitter_taste,
                    R.string.metabolism_saliva,
                    R.string.metabolism_urine,
                    R.string.metabolism_tendency_to_obesity
            },

            // Наследственные болезни
            {
                    R.string.hereditary_diseases_recessive,
                    R.string.hereditary_diseases_dominant
            },
    };

    // Таблицы вариантов по группам (мужской набор).
    static int [] [] [] [] traitGroupOptions = {
            {manEyeColorOptions, eyeSizeOptions, eyeDistanceOptions, eyeAxisOptions, upperEyelidsOptions, manEyelashesOptions, eyeDiseasesOptions},
            {tongueCurlOptions, tongueFoldOptions, teethAtBirthOptions, buckTeethOptions, mouthIncisorsOptions, mouthCariesOptions, mouthLipsOptions, mouthHapsburgLipOptions, mouthSizeOptions},
            {skullShapeOptions, chinOptions, chinDimpleOptions, cheeksOptions, cheekbonesOptions, frecklesOptions, chinLengthOptions, chinWidthOptions},
            {voiceManOptions},
            {growthOptions},
            {noseSizeOptions, noseProportionsOptions, noseBridgeOptions, noseCurvatureOptions, noseTipOptions, nostrilsOptions},
            {earlobeOptions, sharpEarTipOptions, earLopEaredOptions},
            {hearingQualityOptions, hearingAbilityOptions},
            {hairColorWomanOptionsAlt, hairAuburnOptionsAlt, eyebrowColorOptions, manHairTextureOptions, manHairinessOptions, hairDeviationsOptions},
            {activeArmOptions, manIndexFingerOptions, buildingFingerOptions, nailsOptions, handPatternsOptions},
            {varicosityOptions, secondToeOptions, bigToeOptions },
            {manSkinColorOptions, skinSpotsOptions, sacralSpotsOptions, skinThicknessOptions },
            {bloodGroupOptions, rhesusOptions},
            {bitterTasteOptions, salivaOptions, urineOptions, obesityOptions },
            {recessiveDiseasesOptions, dominantDiseasesOptions},
    };

    // Таблицы вариантов по группам (женский набор).
    static int [] [] [] [] traitGroupOptionsAlt = {
            {womanEyeColorOptions, eyeSizeOptions, eyeDistanceOptions, eyeAxisOptions, upperEyelidsOptions, womanEyelashesOptions, eyeDiseasesOptions},
            {tongueCurlOptions, tongueFoldOptions, teethAtBirthOptions, buckTeethOptions, mouthIncisorsOptions, mouthCariesOptions, mouthLipsOptions, mouthHapsburgLipOptions, mouthSizeOptions},
            {skullShapeOptions, chinOptions, chinDimpleOptions, cheeksOptions, cheekbonesOptions, frecklesOptions, chinLengthOptions, chinWidthOptions},
            {voiceWomanOptions},
            {growthOptions},
            {noseSizeOptions, noseProportionsOptions, noseBridgeOptions, noseCurvatureOptions, noseTipOptions, nostrilsOptions},
            {earlobeOptions, sharpEarTipOptions, earLopEaredOptions},
            {hearingQualityOptions, hearingAbilityOptions},
            {hairColorWomanOptions, hairAuburnOptions, eyebrowColorOptions, womanHairTextureOptions, womanHairinessOptions, hairDeviationsOptions},
            {activeArmOptions, womanIndexFingerOptions, buildingFingerOptions, nailsOptions, handPatternsOptions},
            {varicosityOptions, secondToeOptions, bigToeOptions },
            {womanSkinColorOptions, skinSpotsOptions, sacralSpotsOptions, skinThicknessOptions },
            {bloodGroupOptions, rhesusOptions},
            {bitterTasteOptions, salivaOptions, urineOptions, obesityOptions },
            {recessiveDiseasesOptions, dominantDiseasesOptions},

    };

    // Tables of the free result (ResultFree_Activity), one per trait slot; _DAD is the man's
    // table and _MOM the woman's.
    static int [] [] EYE_COLOR_DAD = manEyeColorOptions;
    /**
     * Same array object as womanEyeColorOptions, because assigning an array in Java copies the
     * reference. This alias sits below that table, so its initializer sees the filled array; its
     * placeholder row has two entries, unlike EYE_COLOR_DAD's four.
     */
    static int [] [] EYE_COLOR_MOM = womanEyeColorOptions;
    /**
     * Points at mouthLipsOptions, which both group tables hold at [1][6]. The free result's mouth
     * slot is therefore the lips trait, not mouth size.
     */
    static int [] [] MOUTH = mouthLipsOptions;
    /**
     * Points at skullShapeOptions, [2][0] in both group tables. Both sets share that table, so
     * there is no dad/mom pair here.
     */
    static int [] [] SKULL_SHAPE = skullShapeOptions;
    /**
     * Points at frecklesOptions, [2][5] in both sets. Being shared, one alias serves both parents.
     */
    static int [] [] FRECKLES = frecklesOptions;
    /**
     * Points at voiceManOptions, traitGroupOptions[3][0]. Its placeholder has three entries, while
     * VOICE_MOM's has two.
     */
    static int [] [] VOICE_DAD = voiceManOptions;
    /**
     * Points at voiceWomanOptions, traitGroupOptionsAlt[3][0]. Indices 1 and 2 line up with bass
     * and tenor in VOICE_DAD by position only.
     */
    static int [] [] VOICE_MOM = voiceWomanOptions;
    /**
     * Points at noseSizeOptions, [5][0]. Of the six nose traits, only size has an alias.
     */
    static int [] [] NOSE = noseSizeOptions;
    /**
     * Points at earLopEaredOptions, [6][2] in both sets.
     */
    static int [] [] LOP_EARS = earLopEaredOptions;
    /**
     * Points at hearingQualityOptions, [7][0] in both sets; hearingAbilityOptions has no alias.
     */
    static int [] [] HEARING_QUALITY = hearingQualityOptions;
    /**
     * Points at hairColorWomanOptionsAlt, the table traitGroupOptions holds at [8][0], so this
     * alias and the man-set group entry are one object.
     */
    static int [] [] HAIR_COLOR_DAD = hairColorWomanOptionsAlt;
    /**
     * Points at hairColorWomanOptions, traitGroupOptionsAlt[8][0]. Its rows equal
     * HAIR_COLOR_DAD's, but they are separate arrays, so editing one leaves the other unchanged.
     */
    static int [] [] HAIR_COLOR_MOM = hairColorWomanOptions;
    /**
     * Points at hairAuburnOptionsAlt, traitGroupOptions[8][1]. It has four rows, with index 3 the
     * not-applicable row that uses cameo.
     */
    static int [] [] HAIR_AUBURN_DAD = hairAuburnOptionsAlt;
    /**
     * Points at hairAuburnOptions, traitGroupOptionsAlt[8][1]. It equals the dad table in content
     * but is a distinct array.
     */
    static int [] [] HAIR_AUBURN_MOM = hairAuburnOptions;
    /**
     * Points at activeArmOptions, [9][0] in both sets.
     */
    static int [] [] HANDS = activeArmOptions;
    /**
     * Points at varicosityOptions, [10][0] in both sets.
     */
    static int [] [] FEET = varicosityOptions;
    /**
     * Points at bloodGroupOptions, [12][0] in both sets; rhesusOptions has no alias.
     */
    static int [] [] BLOOD = bloodGroupOptions;

    /**
     * Nine frames, each a pair of a drawable id and the value 350. The frames alternate
     * child_select_non with boy at 1 and 3 and girl at 5 and 7, starting and ending on non, so the
     * sequence shows boy twice, then girl twice. Unlike the static tables, this is an instance
     * field, so each ChildTraitCatalog object builds its own array when it is constructed.
     */
    int [] [] childSelectImages = {
            {R.drawable.child_select_non, 350},
            {R.drawable.child_select_boy, 350},
            {R.drawable.child_select_non, 350},
            {R.drawable.child_select_boy, 350},
            {R.drawable.child_select_non, 350},
            {R.drawable.child_select_girl, 350},
            {R.drawable.child_select_non, 350},
            {R.drawable.child_select_girl, 350},
            {R.drawable.child_select_non, 350}
    };

    /**
     * The same nine-frame shape as childSelectImages, with dad and mom in place of boy and girl
     * and 350 on every frame. Unlike the static tables, this field is per instance.
     */
    int [] [] familyAnimationFrames = {
            {R.drawable.family_nonselected, 350},
            {R.drawable.family_dadselected, 350},
            {R.drawable.family_nonselected, 350},
            {R.drawable.family_dadselected, 350},
            {R.drawable.family_nonselected, 350},
            {R.drawable.family_momselected, 350},
            {R.drawable.family_nonselected, 350},
            {R.drawable.family_momselected, 350},
            {R.drawable.family_nonselected, 350}
    };

}
