/*
 * Turns numeric word indexes, alone or as byte-encoded sequences, into display text taken from one
 * of two static string tables. On first use, either static accessor builds the single WordTable
 * instance. Its constructor loads the English table, keeps a reference to it as the default, then
 * reads the device locale and may replace the local table with one for a supported language. After
 * that, getWord looks up a single index and getString decodes a byte array of one- or two-byte
 * index tokens plus newline markers into a space-separated phrase. An index that is negative or
 * past the end of the chosen table yields "." rather than an exception.
 */
package c2w.localization;

// This class maps words and (sequences of words) from the C2W protocol
// into Strings in the current language (locale).
//
// The 2'nd argument to getString() and getWord() indicates whether the String
// needs to be for the default language (English) or for the current language.

public class WordTable {

    /**
     * Language code the constructor loads first, so English is always the default table. It is an
     * instance field used only in the constructor. The check that skips a second English load in
     * the constructor and the dispatch in init both compare against the literal "en", not this
     * field. Editing this value alone would not change which code path those two checks treat as
     * English.
     */
    protected final String default_language = "en";

    /**
     * Lazily created single instance shared by both static accessors. It stays null until the
     * first getWord or getString call, and that call runs the constructor, which reads the locale
     * and fills both tables. The locale is read only at that moment, so a later change to the
     * system property has no effect on the text produced.
     */
    private static WordTable instance = null;

    /**
     * Reference to the English table, captured in the constructor right after
     * init(default_language) fills words_local. No other code assigns it, so it keeps pointing at
     * the English array for the program's lifetime. doGetWord reads it whenever local_language is
     * false.
     */
    private static String[] words_default;
    /**
     * The table every init_xx method assigns, and the one doGetWord reads when local_language is
     * true. The constructor first points it at the English array, which is then copied to
     * words_default. A supported non-English locale replaces it with a different array. If the
     * locale is English, unsupported or absent, it stays the very same array object as
     * words_default, so both flag values give identical text.
     */
    private static String[] words_local;

    /**
     * Private constructor, reached only through the lazy checks in getWord and getString. The
     * order of steps matters. English is loaded into words_local, that reference is saved as the
     * default, and only then may a second init overwrite words_local. Running the locale step
     * first would leave words_default holding the local table. Because init_xx assigns a new array
     * rather than filling the existing one, the saved English reference is never disturbed.
     */
    private WordTable() {
        // init default language (English)
        init(default_language);
        // Saves the English array before the locale step can overwrite words_local. Both fields
        // point at one array until a later init assigns a new one. Only the words_local reference
        // is replaced at that point; the English array itself is left as it is.
        words_default = words_local;

        // init current language
        String locale = System.getProperty("microedition.locale");
        // System.getProperty returns null when the property is not defined, for example on a
        // runtime that does not set a microedition locale. In that case no language is derived,
        // and both tables stay English.
        if( locale!=null ) {
            // Stays null when the locale has no hyphen and is shorter than two characters, for
            // example "e". In that case init is not called again.
            String language = null;
            // Position of the first hyphen, as in "da-DK". It is -1 when there is none, and that
            // case falls through to the two-character rule below.
            int pos = locale.indexOf('-');
            // A hyphen at position 0, as in "-DK", still takes this branch. It gives an empty
            // language string, which init does not match, so the tables stay English.
            if( pos>=0 ) {
                // Keeps everything before the hyphen, so "da-DK" becomes "da" and "pt-BR" becomes
                // "pt". A longer prefix such as "nb-NO" becomes "nb", which init does not
                // recognise, so English remains.
                language = locale.substring(0,pos);
            } else if( locale.length()>=2 ){
                // Without a hyphen, the first two characters are taken as the language. "da_DK"
                // therefore becomes "da", and "deutsch" would become "de". Case is not changed, so
                // "DA" later fails init's case-sensitive comparison.
                language = locale.substring(0,2);
            }
            // Skips a second load when the language is English, because words_local already holds
            // the English array. This keeps words_local and words_default as the same object, so
            // English text is identical for either value of local_language. The comparison uses
            // the literal "en" and is case-sensitive.
            if( language!=null && !language.equals("en") ) {
                // Replaces words_local only if init recognises the code. Otherwise the English
                // array set a few steps earlier remains in place.
                init( language );
            }
        }
    }

    /**
     * Static lookup of one word by index. Passing true selects the locale's table and false
     * selects English. On the first call the singleton is built here. The result is always a
     * String: either the table entry, or "." when the index is negative or not below the selected
     * table's length.
     */
    static String getWord(int idx, boolean local_language) {
        // Lazy creation shared with getString. Whichever accessor runs first triggers the locale
        // detection and table loading, and every later call reuses the same tables.
        if( instance==null ) instance = new WordTable();
        // All lookup logic lives in the instance method. The static wrapper only guarantees that
        // the tables are loaded before they are read.
        return instance.doGetWord(idx,local_language);
    }

    /**
     * Static decoding of a byte-encoded phrase. The array is read as a sequence of index tokens
     * and newline markers, described in doGetString, and each word comes from the table chosen by
     * local_language. The same bytes decoded with true and with false can give different words,
     * because the tables do not share an ordering.
     */
    static String getString(byte[] idxarr, boolean local_language) {
        // Same lazy creation as in getWord, so a program may call either accessor first.
        if( instance==null ) instance = new WordTable();
        // Passes the array straight through. A null array is not checked here, and its length
        // access in doGetString throws NullPointerException.
        return instance.doGetString(idxarr,local_language);
    }

    /**
     * Resolves one index against the chosen table. It is shared by getWord and by every token of
     * doGetString, so the "." fallback for an out-of-range index also appears inside decoded
     * phrases, surrounded by the normal spacing.
     */
    private String doGetWord(int idx, boolean local_language) {
        // The two tables are not aligned by index. In English, index 0 is "Circuit" and index 4 is
        // "Low", so {0, 4} reads "Circuit Low". In Danish, index 0 is "system" and index 4 is
        // "for", so the same indexes read "system for". An index is only meaningful against the
        // table it was chosen for.
        String[] words = (local_language) ? words_local : words_default;
        // Lower and upper bound checks together. A negative idx or one at or past length returns
        // "." instead of throwing ArrayIndexOutOfBoundsException. The tables differ in length, so
        // the same idx can be in range for English and out of range for another language, or the
        // other way round.
        if( 0<=idx && idx<words.length ) {
            // Returns the stored String itself, with no trimming or case change. Entries that
            // carry punctuation, such as "(Bank" or "1)", come out exactly as written.
            return words[idx];
        } else {
            // Fallback text for any index outside the table. The caller cannot tell it apart from
            // a real entry, so a phrase with a bad index still decodes, showing "." in place of
            // the missing word.
            return ".";
        }
    }

    /**
     * Decodes a byte array token by token. The byte -128 means a line break. A byte from 0 to 127
     * is a one-byte index. A byte from -127 to -1 is a high part, worth its negated value times
     * 128, and it is added to the byte that follows it. Each word is looked up with doGetWord and
     * joined with single spaces, with no space at the start or directly after a line break. An
     * empty array returns an empty string.
     */
    private String doGetString(byte[] idxarr, boolean local_language) {
        // Accumulates the decoded text. Its last character is inspected before every word to
        // decide whether a separating space is needed, so it must be built in order, one token at
        // a time.
        StringBuffer sb = new StringBuffer();
        // The loop counter is also advanced inside the body when a two-byte index is read. The
        // loop's own n++ then steps past the low byte, and the next pass starts on the following
        // token.
        for(int n=0; n<idxarr.length; n++) {
            // Reset for every token because the two-byte branch adds to it twice, once for the
            // high part and once for the low byte. Without the reset, part of one index would
            // carry into the next.
            int idx = 0;
            // -128 is reserved as the line-break marker and can never be a high part. High parts
            // therefore run only from -127 to -1, and the largest index that can be encoded is
            // 127*128+127 = 16383.
            if( idxarr[n] == -128 ) {
                // A line break adds no word. Because the following word's spacing check sees '\n'
                // as the last character, {0, -128, 2} in English decodes to "Circuit\nSensor" with
                // no space after the break.
                sb.append("\n");
            } else {
                // Unary minus promotes the byte to int before the multiplication, so -(-1)*128 =
                // 128 and -(-13)*128 = 1664. The post-increment moves n onto the low byte, which
                // the next statement reads. For example {-1, 5} gives 128+5 = 133, which is "CAN"
                // in English.
                if( idxarr[n]<0 )
                    idx += -idxarr[n++] * 128;
                // For a one-byte token this is the whole index, from 0 to 127. For a two-byte
                // token it adds the low byte to the high part. The byte is added as a signed
                // value, so encoded data is expected to keep the low byte from 0 to 127. Otherwise
                // the sum falls below the high part.
                idx += idxarr[n];

                // Adds one space before each word except the first in the buffer and the first
                // after a line break. For example {21, 62} in English joins "(Bank" and "1)" into
                // "(Bank 1)", and {0, 4} gives "Circuit Low". The length test must come first,
                // because charAt(-1) on an empty buffer would throw.
                if( sb.length()>0 && sb.charAt(sb.length()-1)!='\n' ) sb.append(" ");
                // An out-of-range index still passes through the spacing step above. {0, -127,
                // 127} decodes to "Circuit ." in English, since 16383 lies past the end of that
                // table.
                sb.append( doGetWord(idx,local_language) );
            }
        }
        // Returns the accumulated text. It is "" when the array is empty, and it may end in "\n"
        // if the last byte is -128.
        return sb.toString();
    }

    /**
     * Dispatches a two-letter language code to the matching table loader. The comparison is exact
     * and case-sensitive, so only lowercase "en", "da", "de", "es", "it", "el", "pt" and "no" are
     * recognised. Any other value, including "" or "nb", matches no branch and leaves words_local
     * as it was, which after the constructor's first step is the English table.
     */
    protected void init(String language) {
        // Each branch replaces words_local with a newly built array and does not touch
        // words_default. Calling init again after construction would therefore change only the
        // local table.
        if( language.equals("en") ) init_en();
        else if( language.equals("da") ) init_da();
        else if( language.equals("de") ) init_de();
        else if( language.equals("es") ) init_es();
        else if( language.equals("it") ) init_it();
        else if( language.equals("el") ) init_el();
        else if( language.equals("pt") ) init_pt();
        else if( language.equals("no") ) init_no();
    }

    /**
     * Builds the English table, which the constructor always loads first and keeps as
     * words_default. Positions are significant: the trailing number on each row is the index of
     * that row's first word. Inserting, removing or reordering an entry shifts the index of every
     * later word and changes the text decoded from existing index data. Entries are single tokens,
     * some carrying brackets or other punctuation such as "(Bank" and "1)", which doGetString
     * joins with spaces into phrases like "(Bank 1)".
     */
    protected void init_en() {
        // English, this is the default translations
        words_local= new String[] {
            "Circuit","Control","Sensor",                           //  0
            "(Ford)","Low","High",                                  //  3
            "(Peugeot/Citroen)","Malfunction","Solenoid",           //  6
            "(GM)","Position","Pressure",                           //  9
            "Valve","Fuel","System",                                // 12
            "Cylinder","Module","Input",                            // 15
            "Transmission","to","1",                                // 18
            "(Bank","2","B",                                        // 21
            "Air","Switch","Voltage",                               // 24
            "(BMW)","Temperature","Signal",                         // 27
            "-","Communication","Open",                             // 30
            "Range/Performance","Fault","Speed",                    // 33
            "A","with","short",                                     // 36
            "Intermittent","or","(VAG)",                            // 39
            "O2","Throttle","Ignition",                             // 42
            "Pump","(Jaguar)","Injector",                           // 45
            "Bank","Shift","Engine",                                // 48
            "Failure","Range","Exhaust",                            // 51
            "of","Too","Performance",                               // 54
            "Heater","Coil","Lost",                                 // 57
            "Intake","Relay","1)",                                  // 60
            "2)","Injection","Secondary",                           // 63
            "Actuator","Transfer","Case",                           // 66
            "Power","Clutch","Ground",                              // 69
            "Sensor/Switch","Pedal","(Subaru)",                     // 72
            "Stuck","Vehicle","Bus",                                // 75
            "Detected","Circuit/Open","A/C",                        // 78
            "Out","C","(Chrysler/Jeep)",                            // 81
            "Camshaft","Idle","Manifold",                           // 84
            "Torque","Battery","Not",                               // 87
            "Catalyst","fan","Output",                              // 90
            "Drive","Error","Gas",                                  // 93
            "Cruise","/","Supply",                                  // 96
            "Gear","Flow","D",                                      // 99
            "misfire","in","Primary",                               //102
            "No","3","Data",                                        //105
            "Coolant","Test","Electrical",                          //108
            "Evaporative","(Honda)","Timing",                       //111
            "(Chrysler)","Powertrain","Lean",                       //114
            "Side","Level","5",                                     //117
            "Rich","EGR","E",                                       //120
            "Emission","Fluid","Oil",                               //123
            "From","Motor","Deactivation/lntake",                   //126
            "Glow","Trim","During",                                 //129
            "(Isuzu)","CAN","by",                                   //132
            "(Acura)","(Mazda)","EVAP",                             //135
            "Off","Monitor","Vacuum",                               //138
            "Contact","Knock","Plate",                              //141
            "HO2S","Recirculation","F",                             //144
            "(Kia)","Brake","Plug",                                 //147
            "Throttle/Pedal","(Lexus)","4",                         //150
            "shorted","Automatic","Driver",                         //153
            "Leak","Switching","Invalid",                           //156
            "Self","(Toyota)","Reference",                          //159
            "4-Wheel","purge","Heated",                             //162
            "Correlation","Request","Indicator",                    //165
            "Received","On","Diagnostic",                           //168
            "Lamp","Document","Boost",                              //171
            "Runner","Reserved","Electronic",                       //174
            "and","Converter","tank",                               //177
            "Failed","Positive","(Infiniti)",                       //180
            "Crankshaft","Regulator","Controle",                    //183
            "6","Software","Problem",                               //186
            "(+)","Incompatibility","(Nissan)",                     //189
            "(-)","Vent","Ratio",                                   //192
            "3)","Metering","Internal",                             //195
            "Mass","Steering","Current",                            //198
            "TCM","Variable","start",                               //201
            "Transaxle","Threshold","Wastegate",                    //204
            "NOx","Closed","Accelerator",                           //207
            "Reductant","(PCM)","than",                             //210
            "MIL","Feedback","slow",                                //213
            "Incorrect","Select","Codes",                           //216
            "Lack","Sense","Generator",                             //219
            "Turbocharger","Oxygen","at",                           //222
            "Line","Expected","Activation",                         //225
            "ECM","cam","Refrigerant",                              //228
            "Bypass","#1","G",                                      //231
            "Cooling","Indicates","Mode",                           //234
            "Differential","Calibration","Limit",                   //237
            "Serial","7","Interactive",                             //240
            "SBDS","#2","Mechanical",                               //243
            "Door","Alternator","Absolute",                         //246
            "Insufficient","No.","canister",                        //249
            "Below","8","response",                                 //252
            "(Hyundai)","Arm","Rocker",                             //255
            "Early","Reverse","Load",                               //258
            "Long","11","Leakage",                                  //261
            "Wheel","Open/Short","Volume",                          //264
            "Neutral","Loss","Circuit.",                            //267
            "12","Above","Hydraulic",                               //270
            "Shaft","Body","Unit",                                  //273
            "Auto","Turbo","Cut-off",                               //276
            "Management","Condition","Traction",                    //279
            "Stop","9","Lower",                                     //282
            "Time","Lock-Up","Safety",                              //285
            "Group","Immobilizer","Self-Test",                      //288
            "10","Link","System)",                                  //291
            "RPM","Higher","(quad",                                 //294
            "Detection","PCM","Efficiency",                         //297
            "Gate","Starter","Tuning",                              //300
            "Barometric","Inductive","#",                           //303
            "O2S","(No.","Reduction",                               //306
            "Intermediate","Restraints","EGI",                      //309
            "Manual","But","Signature",                             //312
            "MAP","'B'","Check",                                    //315
            "Resistance","Term","Upstream",                         //318
            "Front","Primary/Secondary","Intermittent/Erratic",     //321
            "code","Volt","Disabled",                               //324
            "Key","'A'","ECM/PCM",                                  //327
            "Charger","Clockwise","Enable",                         //330
            "Evaporator","Controller","MAF",                        //333
            "Air/Fuel","Resolution","Tumble",                       //336
            "Adaptive","Up","Theft",                                //339
            "Assisted","Contribution/Balance","ECM/Powertrain",     //342
            "Unable","(DM-TL)","(Service",                          //345
            "Ozone","Direct","(Fuel",                               //348
            "4X4","Head","VVT",                                     //351
            "Available","Bay","(Mitsubishi)",                       //354
            "Downstream","(TP)","Trans",                            //357
            "Igniter","volts","Park/Neutral",                       //360
            "Medium","Swapped","Memory",                            //363
            "Flow/Pressure","A/T","Additve",                        //366
            "FI","(Cam/Rotor/Injector)","pulses",                   //369
            "Conditioning","Coast","Water",                         //372
            "TDC","crank","Radiator",                               //375
            "Lift","cut","Down",                                    //378
            "TP","Stage","Acceleration",                            //381
            "Lock","DPFE","LDP",                                    //384
            "IAT","Turbo/Super","Apply",                            //387
            "after","Plausibility","'C'",                           //390
            "Kickdown","Pulse","Sensors",                           //393
            "for","Input/Turbine","(1.8L).",                        //396
            "Programmed","Maximum","Hold",                          //399
            "Rail","Potentiometer","Relief",                        //402
            "TCC","Booster","stepping",                             //405
            "Downshift","Dual","Banks",                             //408
            "Over","adaptation","Circuit)",                         //411
            "Rough","Road","FIP",                                   //414
            "Interlock","Open/Shorted","Disengaged",                //417
            "Charge","Command","Servo",                             //420
            "(4WD)","Four","Monitoring",                            //423
            "terminal","Overtemperature","Rate",                    //426
            "ELC","Upshift","electric",                             //429
            "Damage","PDS1","Concerns",                             //432
            "PDS2","LPDS","Digital",                                //435
            "Demand","Intermittant","#3",                           //438
            "Interruption","Rotor","Malfunction.",                  //441
            "Shifted","Circuit'","Direction",                       //444
            "Temp","Actuation","toggling",                          //447
            "Hose","Pump)","IDM",                                   //450
            "Function","KOER","Minimum",                            //453
            "Active","Valves","Diagnosis",                          //456
            "Heating","reading","(IAT)",                            //459
            "Park","Attained","Airflow",                            //462
            "Thermostat","Cold","Short.",                           //465
            "Angle","Loop","Between",                               //468
            "(IMT)","only)","Multi-Function",                       //471
            "Chip","Cap","Malfunction/",                            //474
            "Message","Main","Disable",                             //477
            "Closing","Return","Inhibit",                           //480
            "sensor)","Window","Signals",                           //483
            "#6","When","cutoff",                                   //486
            "#5","4)","(EVAP)",                                     //489
            "Overspeed","Emissions","Shutoff",                      //492
            "IC","Alternative","Missing",                           //495
            "(MAF)","(MAP)","#4",                                   //498
            "Element","Friction","Desired",                         //501
            "Cyl.","IAC","B1",                                      //504
            "Pumping","Governor","Alive",                           //507
            "CKP","Ambient","High/Pulse",                           //510
            "reached","VCRM","Rear",                                //513
            "Charging","over-advanced","positioning",               //516
            "VSV","Stepper","GND_Cyl.",                             //519
            "over-retarded","#7","#8",                              //522
            "Second","Energy","Transition",                         //525
            "CMP","Activity","ETS",                                 //528
            "Does","Pressure)","Restriction",                       //531
            "Single","KAM","VFS",                                   //534
            "Mini","Mixture","Resistor",                            //537
            "Pre-catalyst","0","Band",                              //540
            "1-2","Lever","Compressor",                             //543
            "B+","Is","Negative",                                   //546
            "Auxiliary","BARO","Pull",                              //549
            "(Stuck","Retard","Display",                            //552
            "Spare","First","I",                                    //555
            "Composition","Assist","Deterrent",                     //558
            "Low.","Needle","H",                                    //561
            "Gateway","Learned","A/D",                              //564
            "Shut","Seat","VTEC",                                   //567
            "HVAC","(EGR)","side)",                                 //570
            "value","Axle","(Saturn)",                              //573
            "Cycling","Delivery","Port",                            //576
            "Pressure/Barometric","&","Temp.",                      //579
            "Period","J","TFT",                                     //582
            "Spark","Bleed","High.",                                //585
            "change","/Open","Light",                               //588
            "EPC","Vapor","Deterioration",                          //591
            "Reservoir","(PCM)/ECM/TCM","(IDM)",                    //594
            "2-3","EEPROM","Plug/Heater",                           //597
            "Shift/Timing","(Circuit)","(ECT)",                     //600
            "#2)","L","Excessive",                                  //603
            "Faulty","Increase","PSP",                              //606
            "Difference","(Undefined)","ID",                        //609
            "FTS","CTRL","Overcurrent",                             //612
            "Offset","Shutdown","HPDS",                             //615
            "SCP","CID","Circuit/Network",                          //618
            "Module)","O/P","Reset",                                //621
            "FPTDR","Rodeo)","#1)",                                 //624
            "Match","Cluster","Tire",                               //627
            "Anti-theft","Wire","I/P",                              //630
            "Control)","ABS","Forward",                             //633
            "Component","Learning","Electrodrive",                  //636
            "complete","Hall","2-Wheel",                            //639
            "GEM","4WD","Multiple",                                 //642
            "Effect","SAI","Operational",                           //645
            "(Over","TFP","comparison",                             //648
            "Upper","(RH)","Counter",                               //651
            "'D'","counter-clockwise","(LH)",                       //654
            "Improper","Neutral/Drive","K",                         //657
            "Warm","Throttle/Fuel","Leak)",                         //660
            "Ignition/Distributor","Player/Changer","Cranking",     //663
            "Disc","HArdware","variation",                          //666
            "DISA","Trap","(Power",                                 //669
            "Drum","(AIR)","Split",                                 //672
            "Post","Adjust","IMCC",                                 //675
            "Keep","Forced","(A/C)",                                //678
            "(exhaust","HO2S22","P",                                //681
            "KOEO","Opening","(FAOSC)",                             //684
            "Swirl","H02S","TCU",                                   //687
            "crosscounts","Normal","TRS",                           //690
            "Ground.","Positive.","Exceeded",                       //693
            "Activated","Add.","Always",                            //696
            "(Transmission","Switches","Vref",                      //699
            "Slip","Per","ETC",                                     //702
            "Detector","ECT","Run",                                 //705
            "Disagreement","Bank)","B2",                            //708
            "Instrument","Overrun","Override",                      //711
            "Shorts","Faults","Changeover",                         //714
            "Postion","\ufffd\ufffdA\ufffd\ufffd","Electrial",      //717
            "Communicating","Adaption","Required",                  //720
            "Position)","SGC","Stall",                              //723
            "(CKPS)","(Electronic","Chassis",                       //726
            "Target","Spring","Gnd",                                //729
            "word","adjustment","Adjuster",                         //732
            "Quantity","Wide","Parking",                            //735
            "Device","Disconnected","Sensing",                      //738
            "Limiter","CPU","Less",                                 //741
            "CNG","Persistent","greater",                           //744
            "Running","Open)","1-4",                                //747
            "C''","Ventilation","Sources",                          //750
            "(open","Sw.","3-2",                                    //753
            "VSS","malfunciton","check)",                           //756
            "Processor","input)","3-4",                             //759
            "(MIL)","Converter/Brake","TPS",                        //762
            "Inconsistent","A''","Overdrive",                       //765
            "5-Volt","(Low)","Hoses",                               //768
            "Problem.","PSI","Fans",                                //771
            "Atmospheric","B''","(Intake",                          //774
            "Reversed","TCM.","Plugged",                            //777
            "Duration","Ride","Effort",                             //780
            "Security","Panel","Four-Wheel",                        //783
            "Present","Dynamics","Anti-Lock",                       //786
            "Lighting","Column","ircuit",                           //789
            "(Bank1)","A)","Audio",                                 //792
            "Operation","Closure","Small",                          //795
            "Control/Brake","Related","Set",                        //798
            "Accel","Programming","Random",                         //801
            "Recorder","Event","Run/Start",                         //804
            "few","Valve/Solenoid","Information",                   //807
            "many","Distribution","Accessory",                      //810
            "Cooler","A/B","Smart",                                 //813
            "(Variable","While","Did",                              //816
            "(VSS)","delivered","CI",                               //819
            "Remote","ODM","CCD",                                   //822
            "Selection","1/2","Rad",                                //825
            "Hard","Tachometer","Close",                            //828
            "gauge","OCV","quad",                                   //831
            "General","ECU","Octane",                               //834
            "Sign.","Messages","warning",                           //837
            "(High)","Range/Performance.","Variance",               //840
            "(A/F)","Response.","sluggish",                         //843
            "Guard","(Open)","password",                            //846
            "System.","Orifice","problems",                         //849
            "Left","(Failed","Fuel)",                               //852
            "Neutral)","has","HO2S21",                              //855
            "(Alt.","(1998","Series",                               //858
            "life","HO2S12","Frequency",                            //861
            "Write","Throttle)","(Fail",                            //864
            "Safe)","(TAC)","SPCUT",                                //867
            "TCSPL","Draw","(Driver",                               //870
            "(Passenger","Sensor/Circuit","SSPOD",                  //873
            "Clip","(IAC)","Tube",                                  //876
            "Clamped","Underspeed","Reed",                          //879
            "PCV","(Catera","Auxillary",                            //882
            "APLSOL","EGRCHK","(Electric",                          //885
            "RCNT","Control/Solenoid","EGRA",                       //888
            "Pinched","EGRV","Responding",                          //891
            "Sys","(Control","IMRC",                                //894
            "Winter","AG4","Modulation",                            //897
            "Lockup","SSD","(Meter)",                               //900
            "Decrease","2-1","Barometer",                           //903
            "Kick","P/ES","TCIL",                                   //906
            "(O/D","Cancel)","SSC",                                 //909
            "Engagement","On/Off","States",                         //912
            "(A/T)","computer)","Requested",                        //915
            "Indeterminate","SSA","SSB",                            //918
            "Assembly.","PNP","2-4",                                //921
            "N","Observed","Deceleration",                          //924
            "Sample","HC","Sudden",                                 //927
            "Particulate","Fired","Limited",                        //930
            "Navigation","Entertainment","Obstacle",                //933
            "Center","Adsorption","Lamp/L-Terminal",                //936
            "Deactivation","(MSA)","Concern",                       //939
            "Servicing","(Lamp)","PWM",                             //942
            "Circuit/","(TCC)","Kick-Down",                         //945
            "TSS","Short'","Manually",                              //948
            "Speed)","Stator","Initialization",                     //951
            "OSS","(replace","(Throttle",                           //954
            "IPE","Modulated","move",                               //957
            "Stroke","btwn","Limiting",                             //960
            "ECM/TCM","Immobilizer/ECM","Call-Up",                  //963
            "BATT","(Keep","Memory)",                               //966
            "Watchdog","Continuity", "Subsidiary",                  //969
            "SCAIR","Movement","Warmup",                            //972
            "Drive/Reverse","IVC","Accelerate",                     //975
            "Switch)","requesting","comand",                        //978
            "PSPS","AAI","Inertia",                                 //981
            "Blower","IDM_EN","Last",                               //984
            "50","Skip","Another",                                  //987
            "Linear","solenodi","DTC",                              //990
            "keyless","entry","companion",                          //993
            "Starts","SKIM","Agree",                                //996
            "Block","Channel","Anti",                               //999
            "ECM.","Number","Communications",                       //1002
            "Words","Do","ECM/ABS",                                 //1005
            "Network","ECM/INSTM","Acceptable",                     //1008
            "Checksum","Unexpected","Hold)",                        //1011
            "close)","Together","found",                            //1014
            "current)","ELD","Sides",                               //1017
            "AICE","(shift","Y",                                    //1020
            "Systems","slipping","Engaged",                         //1023
            "Aborted","ICP","sensed",                               //1026
            "MAP/BARO","Solenoid.","IPR",                           //1029
            "VBATT","Multi","Multi-faults",                         //1032
            "Rise","Seen","Heaters",                                //1035
            "Updated","Connector","Disconnection",                  //1038
            "Incompatible","VIN","Field/F",                         //1041
            "Field","Read","(Except",                               //1044
            "1998","CKP/TDC","(IC)",                                //1047
            "Only","(REF)","Shift)",                                //1050
            "Fluctuation","distributorless","4X",                   //1053
            "X","(Cam","Odometer",                                  //1056
            "Mismatch","(Skip","CSF",                               //1059
            "hot","Temperature)","Post-catalyst",                   //1062
            "Implausible","Inlet","In-Range",                       //1065
            "LABEL","(FRP)","Corporate",                            //1068
            "Voltage.","HBCC","External",                           //1071
            "Light)","(Standard","HO2S)",                           //1074
            "(Suspect","(AMFR)","Correction",                       //1077
            "synchronization","(FMFR)","ESO",                       //1080
            "Variant","Inferred","(",                               //1083
            "Fault)","(EOT)","vacuum)",                             //1086
            "off-line","Feed","Voltage/IAT",                        //1089
            "Vehicles]","supercharger","Intercooler",               //1092
            "Outlet","(Left","(D/C)",                               //1095
            "Switchover","Protection","Pass",                       //1098
            "Initialize","(1.6L).","Underfueling",                  //1101
            "(low","Box","(Right",                                  //1104
            "Sleeve","(Under","TCS",                                //1107
            "ABS/TCS","Source","Magnetic",                          //1110
            "blocked","Sub-TP","Sub-Throttle",                      //1113
            "(Small","(evaporative","Non-Purge",                    //1116
            "EGRC","Reserved''","(MAF)failed",                      //1119
            "fail","(ASD)","More",                                  //1122
            "Belt","Skipped","Tooth",                               //1125
            "(Gross","Rail/System","Floor",                         //1128
            "Off)","Rationality","overboost",                       //1131
            "EVR","(EGR","Overretarded",                            //1134
            "Overadvanced","Unstable","BCM",                        //1137
            "Functionality","Pintle","B)",                          //1140
            "Checksum/ROM","decel","Transmisson",                   //1143
            "(Solenoid","enrichment","(PNP)",                       //1146
            "microcomputer","Lock.","(HO2S-11-21)",                 //1149
            "Switches-","P/N","D)",                                 //1152
            "Television","(HO2S)","Personal",                       //1155
            "(short","4/5","Large",                                 //1158
            "(HO2S-12-22)","Computer","Curcuit",                    //1161
            "ETCS","control/management","OD",                        //1164
            "voltage/-40","Failied","[MT",                          //1167
            "Overtemp","(STPS)","Sunroof",                          //1170
            "ISS","Relay.","(ISS)",                                 //1173
            "(intermediate","intermittent/ECT","Throttle/Petal",    //1176
            "(SS1)","Control?)","[AT",                              //1179
            "(Narrow","Range)","narrow",                            //1182
            "Antenna","Stable","Amplifier",                         //1185
            "Enough","ECTS","Meter)",                               //1188
            "Tandem","Headlamp","Average",                          //1191
            "(TFT)","temperatur","Leveling",                        //1194
            "Radio","Lean-","(Lean",                                //1197
            "Stuck.","CCD/J1850","(Rich",                           //1200
            "1/","Released","Mirror",                               //1203
            "Within","Top","Folding",                               //1206
            "an","2/","Finished",                                   //1209
            "Movable","Roof","ingress",                             //1212
            "(possible","(CRS)","modeul",                           //1215
            "Distance","(Bank2)","by-pass",                         //1218
            "Recall","33","Convenience",                            //1221
            "Rain","controlcircuit","controlled",                   //1224
            "(Computer","PCM-IDM","Ignition?)",                     //1227
            "SRI","ontrol","Stored",                                //1230
            "Mile","(high","Receiver",                              //1233
            "Module/Cruise","Denied","Calculation",                 //1236
            "Cross","Subscription","performance/range",             //1239
            "crosscounts)","Distance-Control","Losses",             //1242
            "(slow","Telematic","Turbine",                          //1245
            "Home","Telephone","actuate",                           //1248
            "depressed","Signal.","operator",                       //1251
            "(Malfunction","CCD/J185O","Sub",                       //1254
            "(Sensor","was","Limp",                                 //1257
            "both","MAP/MAF","(Output",                             //1260
            "X-Y","Driveline","Disconnect",                         //1263
            "(very","Enable/Shift","Release",                       //1266
            "loose","Malf","Sw",                                    //1269
            "Off/2-3","Electrical/2-3","Pwr",                       //1272
            "Slippage","4-5","Normal/Performance",                  //1275
            "OBD-II","Electrical/","Slipping/",                     //1278
            "Deteriorated","SolenoidLow","OBD",                     //1281
            "Testing","Incomplete","Anticipate)",                   //1284
            "high'","(Generic","Push-Pull",                         //1287
            "low'","Undefined","5-6",                               //1290
            "Gears","approval)","J1930",                            //1293
            "Options","Conditioner","#11",                          //1296
            "#10","Timer","#12",                                    //1299
            "Illumination","Memory(ROM)","Multifunction",           //1302
            "Resume","(RAM)","(ROM)",                               //1305
            "(KAM)","Access","Disengagement",                       //1308
            "Malfucntion","Intermittent/Erratic/High","Power/Ground",//1311
            "Off/1-2","Electrical/1-2","(PRNDL",                    //1314
            "Malfuction","Erratic","Filter",                        //1317
            "#9","RAM/ROM","('Immobilizer",                         //1320
            "Irnmobilizer","SAE","pending",                         //1323
            "Stack","Occupant","(Bus",                              //1326
            "Actuator.","Underboost","Fault/",                      //1329
            "(Electric)","(Mechanical)","(A/T)/(M/T)",              //1332
            "Low/Air","(Cylinder","Selector",                       //1335
            "TCM/ECM","Random/Multiple","TCM/ABS",                  //1338
            "TCM/INST","(SS3)","interrupted",                       //1341
            "Compass","range/ECT","15\ufffd20",                     //1344
            "Equal","(SS2)","voltage/254",                          //1347
            "Contribution/Range","Audible","(Performance/Economy",  //1350
            "(IPC)","Interface","Resonance",                        //1353
            "Alert","(L/C)","Revolutions)",                         //1356
            "Completed","Fueling","Be",                             //1359
            "possible","Without","1000",                            //1362
            "(ABS)","Critical","Readiness",                         //1365
            "Aply","2-3Shift","Cannot",                             //1368
            "PC","(KOER)","Solenoids",                              //1371
            "Startup","all","Lateral",                              //1374
            "Multi-axis","ATF","OBDII",                             //1377
            "powition","Specified)","Wrong",                        //1380
            "overstress","Park/Neu.","(First",                      //1383
            "Intermittent/","Yaw","(Open/Short)",                   //1386
            "TOT","CKP/CMP","Sequence",                             //1389
            "VICS","8)","Rang/Performance",                         //1392
            "Modulating","TAC","Closed)",                           //1395
            "Intermittent/Bypass","process","learn",                //1398
            "range/pressure","and/or","(Cog)",                      //1401
            "misadjusted","Valve.","Service",                       //1404
            "Crankshaft/Camshaft","Piston","Close/Open",            //1407
            "A-B","Under","Open./Short",                            //1410
            "(CKP)/Ignition","Inturruption","Class",                //1413
            "24X","Idle/Intake","pulsewidth",                       //1416
            "defined","Displacement","cicuit",                      //1419
            "backup","Ignitiion","RMP",                             //1422
            "Position/TDC/Cylinder","Limitation","(CKP)",           //1425
            "Overheating","1.","Speed/Set",                         //1428
            "Seated)","Fire","System/Transaxle",                    //1431
            "(air","due","increased",                               //1434
            "uotput","Obtained","Commanded",                        //1437
            "Banking","(IAC","fuelling",                            //1440
            "reduced","Fully","system/vehicle",                     //1443
            "Deviation","Restraint","5)",                           //1446
            "Overpressure","Deployment","6)",                       //1449
            "Windshield","Running.","7)",                           //1452
            "Invlaid","status","enabled",                           //1455
            "conditioning)","Elecrtric","2.",                       //1458
            "Very","Double","Exceeds",                              //1461
            "Degraded","#1)/","being",                              //1464
            "Signal)","Disconnecting","Voltages",                   //1467
            "(Ground","diverted","ignition)",                       //1470
            "(ACCS)","WOT","Thermister",                            //1473
            "regulator)","Fan(s)","Intrusion",                      //1476
            "(secondary","(six","injection)",                       //1479
            "drivers)","serial/parallel","(WOT)",                   //1482
            "circuit/vacuum","Drain","Inability",                   //1485
            "VC/V","emmision","(Close)",                            //1488
            "Control/V","Vac","(Closed)",                           //1491
            "Leak/No","Sending","(THTRC)",                          //1494
            "Flow)","Blockage","Leak.",                             //1497
            "(BARO)","Substantial","(Positive",                     //1500
            "Rrecirculation","Test.","Altitude",                    //1503
            "Zero","Rly","One",                                     //1506
            "atmospheric)","Circuit/Short","Pin",                   //1509
            "Hi","timing)","Speedometer",                           //1512
            "circuit-failure","Module/Vehicle","Programmable",      //1515
            "fault'","FR''","FR",                                   //1518
            "Baseline","Segment","Malfunction/Insufficient",        //1521
            "recirculator)","Exhasut","Much",                       //1524
            "Little","Carbon","Aux.",                               //1527
            "Restricted","Malfunction/Signal","Overheat",           //1530
            "Catalytic","Mis-Fire","Adapter",                       //1533
            "Numerator","Sensor.","Additional",                     //1536
            "Wait","Protocol?)","PCM/EBTCM",                        //1539
            "(Hosted","Carlo","Correct/",                           //1542
            "T","Monte","Voltage)",                                 //1545
            "(Reference","(Cavalier","high/too",                    //1548
            "atalytic","Signiture","Area",                          //1551
            "(Controller","1/1","(ETCS",                            //1554
            "Overcharge.","Protocol)","Tire/Axle",                  //1557
            "Interenal","flash","(1.8L)",                           //1560
            "Chip)","(1.6L)","avaialable",                          //1563
            "conrol","Relay/ECU","snapshot",                        //1566
            "customer","resist","Pull-up",                          //1569
            "Passkey","devide","Conversion",                        //1572
            "error)","(Passkey","M/T",                              //1575
            "Received/","Network)","suspension",                    //1578
            "limits","(Pontiac)","(Cadillac",                       //1581
            "(Idle",")","swich",                                    //1584
            "(PSP)","CAN-Bus","(turbo",                             //1587
            "Behind","Synchronisation","models",                    //1590
            "SEAF/SEFA/TMA/TMB","(Chevy","Boltup",                  //1593
            "Caprice)","except","Module/Transmission",              //1596
            "duct","(F)","Corrupt",                                 //1599
            "(EOP)","ECM/INSTRM","L''",                             //1602
            "V","ECM/ABSCM","problem'",                             //1605
            "Shorted-","(EEPROM)","Lumina",                         //1608
            "(96","DTCs","(ROM/RAM)",                               //1611
            "Corrupted","(DTC's)","Trouble",                        //1614
            "Word/ID","Immobilzed","Power;",                        //1617
            "Immobilized","15","Link.",                             //1620
            "out-of-range","Near","1-3",                            //1623
            "wiring","VR","communicatiion",                         //1626
            "IPC","unregistered","30",                              //1629
            "(Powertrain/engine","Defective","(KS)",                //1632
            "comms","Circuits","hig",                               //1635
            "travel","Mechanically","2/Target",                     //1638
            "extended","system/stop","EBTCM",                       //1641
            "Corvette","(97-98","model)",                           //1644
            "(MT","(key","running)",                                //1647
            "commond","Unit)","Tune",                               //1650
            "Codification.","A/T-M/T","Unregestered",               //1653
            "SPI","VTD","(FPowertrain",                             //1656
            "(PCM))","RIM","IPM",                                   //1659
            "Circuit/TCM","DIM","Coding",                           //1662
            "Immobilzer","indicated","Prom",                        //1665
            "(TCS)","Performance/","(generator",                    //1668
            "(Overheat)","5.7L","VCM",                              //1671
            "CVRTD","Spec.","(fail-safe)",                          //1674
            "Plenum","ABS-ECU","FPRC",                              //1677
            "PRC","VA/VV","CPU.",                                   //1680
            "Evaporation","(1997","PZM",                            //1683
            "Malibu","Cutlass","Working",                           //1686
            "Analog","Version","1/2/3",                             //1689
            "EML"                                                   //1692
        };
    }

    /**
     * Builds the Danish table, used when the locale's language code is "da". Its order is its own:
     * index 0 is "system" here but "Circuit" in English, so the two tables cannot be
     * cross-referenced by index. It also has a different length from the English table, so the
     * range check in doGetWord can accept an index here that falls outside the English table. As
     * with English, editing the order shifts every later index.
     */
    protected void init_da() {
        // Danish
        words_local= new String[] {
            "system","kontrol","sensor",                            //  0
            "signal","for","(Ford)",                                //  3
            "(Peugeot/Citroen)","fejlfunktion","fejl",              //  6
            "h\ufffdj","lav","(GM)",                                //  9
            "2","1","ventil",                                       // 12
            "modul","tryk","kontakt",                               // 15
            "til","solenoid","B",                                   // 18
            "Cylinder","(BMW)","sp\ufffdnding",                     // 21
            "Kommunikation","r\ufffdkke","A",                       // 24   
            "position","kortsluttet","med",                         // 27
            "-","afbrudt","br\ufffdndstof",                         // 30
            "O2","(VAG)","temperatur",                              // 33
            "input","luft","(Jaguar)",                              // 36
            "svagt","eller","kraftigt",                             // 39   
            "transmission","intermiterende","Transmissions",        // 42 
            "urealistisk","Sekund\ufffdr","f\ufffdler",             // 45   
            "tabt","motor","ydelse",                                // 48
            "ikke","T\ufffdndspole","gasspj\ufffdlds",              // 51
            "(r\ufffdkke","transfergearkasse","jord",               // 54
            "aktuator","indspr\ufffdjtning","C",                    // 57
            "omr\ufffdde","(Subaru)","rel\ufffd",                   // 60
            "pumpe","kobling","str\ufffdm",                         // 63
            "I","(Chrysler/Jeep)","Knastaksel",                     // 66
            "3","fra","4",                                          // 69
            "uden","af","A/C",                                      // 72
            "p\ufffd","tomgang","l\ufffdst",                        // 75
            "Fordampnings","lavt","k\ufffdret\ufffdjs",             // 78
            "elektrisk","Moment","batteri",                         // 81   
            "udst\ufffddning","D","Cylinderr\ufffdkke",             // 84
            "1)","Skifte","5",                                      // 87
            "hastighed","interval/ydelse","Elektronisk",            // 90
            "prim\ufffdr","sonde","possition",                      // 93
            "katalysator","(EGR)","data",                           // 96
            "test","(Chrysler)","(Honda)",                          // 99   
            "Br\ufffdndstofpumpe","solenoide","diagnose",           //102
            "mager","ingen","intermitterende",                      //105
            "under","side","fed",                                   //108
            "indikator","h\ufffdjt","styring",                      //111
            "monitor","system/afbrudt","opvarmer",                  //114   
            "E","Udst\ufffddnings-recirkulation","Indspr\ufffdjtningsdyse", //117
            "sensor/kontakt","differentiale","forurenings",         //120
            "/","fan","2)",                                         //123
            "T\ufffdndings","automatisk","deaktivering/indsugnings",//126
            "(Isuzu)","gr\ufffdnse","CAN",                          //129
            "(Acura)","(Mazda)","fejlt\ufffdnding",                 //132
            "T\ufffdnding","gl\ufffdder\ufffdr","og",                //135
            "Udst\ufffddnings","plade","Generator",                 //138   
            "output","hastigheds","(Lexus)",                        //141
            "(Kia)","WD","vakuum",                                  //144
            "niveau","motor/gearkasse","aktivering",                //147
            "skift","F","(Toyota)",                                 //150
            "pedal","Gasspj\ufffdldsposition","modtaget",           //153
            "transmision","Bus","lampe",                            //156
            "6","l\ufffdkage","afbrudt/kortsluttet",                //159
            "Reserveret","omr\ufffdde/ydelse","Cyl",                //162
            "Timing","fundet","indspr\ufffdjtnings",                //165
            "control","(Infiniti)","Cyl.r\ufffdkke",                //168
            "regulator","Indsugnings","Fartpilot",                  //171
            "Fejlbeh\ufffdftet","flow","Gasspj\ufffdlds/Pedal",     //174
            "Software","er","\ufffdben",                            //177
            "banke","(-)","inkompatibilitet",                       //180
            "(Nissan)","(Air","tidlig",                             //183
            "lukket","conditioning)","(+)",                         //186
            "trim","Cruise","problem",                              //189
            "feedback","selv","7",                                  //192
            "Manifold","afbrydelse","olie",                         //195
            "konverter","korrelation","TCM",                        //198
            "gear","Bremse","l\ufffdk",                             //201
            "opvarmet","Variabel","NOx",                            //204
            "br\ufffdnsstof","koder","8",                           //207
            "lukke","gas","0",                                      //210
            "rense","speeder","start",                              //213
            "mangel","K\ufffdlev\ufffdske","Indsugningsluft",       //216
            "Intern","Boost","end",                                 //219
            "fart","Dyse","Skiftesolenoide",                        //222
            "fejlede","selvtest","service",                         //225
            "gasspj\ufffdld","Tankudluftningssystem","absolut",     //228
            "Trykf\ufffdler","Mekanisk","HO2S",                     //231
            "indikere","Gearskift","G",                             //234  
            "forsyning","ved","d\ufffdr",                           //237    
            "Wastegate","drev","(MIL)",                             //240
            "(SBDS)","lys","`Bay`",                                 //243
            "interaktiv","forvendtet","tank",                       //246
            "(PCM)","positiv","Traction",                           //249   
            "aksel","krumtap","neutral",                            //252
            "Knastakselpositionsf\ufffdler","reference","masse",    //255
            "Insugningsmanifoldr\ufffdr","11","arm",                //258
            "(Hyundai)","sp\ufffdndingsforsyning","m\ufffdler",     //261
            "sikkerheds","Insugnings","M\ufffdlende",               //264
            "forhold","(AIR)","over",                               //267
            "emision","udgang","v\ufffdske",                        //270
            "fast","temepratur","k\ufffdlemiddel",                  //273
            "(MAP)","Turbo","stop",                                 //276
            "volt","katalysatorsystem","Styreenhed",                //279
            "sidder","Cyl.","varmestyring",                         //282
            "registreret","check","manifoldr\ufffdrspj\ufffdld",    //285   
            "(ECT)","respons","12",                                 //288
            "(MAF)","9","10",                                       //291
            "Link","Forbr\ufffdndingsuds\ufffdttere","Linie",       //294
            "temperaturf\ufffdler","VVT","tab",                     //297   
            "recirkulation","men","Pedel",                          //300   
            "justering","seriel","inden",                           //303   
            "Efter","uret","No.",                                   //306   
            "rel\ufffdspole","Barometrisk","manuel",                //309
            "Langsomt","forkert","Udst\ufffddningstilbagef\ufffdringssystem", //312 
            "step","begr\ufffdnser","br\ufffdndstofsystem",         //315
            "Trykstyringsventil","valg","k\ufffdler",               //318
            "beholder","driver","servo",                            //321
            "positionsf\ufffdler","(quad","kraftoverf\ufffdrsel",   //324
            "tid","mellem","at",                                    //327
            "f\ufffdle","Fordampning","Luftmassem\ufffdler",        //330   
            "sen","(EGI)","gruppe",                                 //333
            "h\ufffdjre","signatur","br\ufffdndstoftank",           //336
            "udluftning","kortslutning","positionssensor",          //339   
            "defekt","ECM/PCM","ventilator",                        //342   
            "Motork\ufffdlev\ufffdske","Aircondition","(TCC)",      //345
            "dobbelt","Drive","Bakgear",                            //348
            "Indspr\ufffdjtningskredsl\ufffdb","opvarmings","l\ufffds", //351 
            "kalibrerings","Hastighedskontrol","opvarmning",        //354   
            "kontroltryk","Bypass","forreste",                      //357   
            "(IAT)","(TCU)","Luft/Br\ufffdndstof",                  //360   
            "Hj\ufffdlpeluftindspr\ufffdjtning","kontrolenhed","Br\ufffdndstoftemperatur", //363   
            "injector","Tumble","Normal",                           //366
            "kommunikations","(BARO)","detekteret",                 //369   
            "Indsugningsmanifold","starter","fordelings/balancefejl", //372   
            "PCM","forsynings","Luftflow",                          //375
            "adaptiv","langsom","Medium",                           //378
            "Servostyring","Motorolie","observeret",                //381
            "referencesp\ufffdnding","(DM-TL)","Turbolader",        //384
            "fordamper","Automatiskskift","Direkte",                //387   
            "indsugningslufttemperatur","v\ufffdlger","4x4",        //390   
            "Ozon","slange","reducerende",                          //393
            "additiv","Br\ufffdndstoftrim","v\ufffdske/olie",       //396
            "Vand","kat)","(efter",                                 //399
            "normalomr\ufffdde","(Mitsubishi)","indstilling",       //402   
            "Topstykke","indspr\ufffdjnings","sl\ufffdet",           //405
            "varmer","(IDM)","/tryk",                               //408   
            "varme","styrring","Br\ufffdndstofdosering",            //411
            "tyveri","benzin","detektering",                        //414   
            "tilg\ufffdngelig","Eus","Dus",                         //417   
            "farts","Hjul","Tidsreferencesignal",                   //420   
            "Bankesensor","Krumtapsposition","enhed",               //423   
            "Krumtapakselpositionsf\ufffdler","Cus","TDC",          //426   
            "gearkasse","Br\ufffdndstofindspr\ufffdjtnings-pumpe","besked", //429
            "svare","Puls","Kulisse",                               //432
            "forsp\ufffdrgsel","potentiometer","(Manifold)",        //435   
            "K\ufffdleventilator","fejfunktion","(CKPS)",           //438   
            "muligt","nok","KAM",                                   //441
            "differentierings","(1.8L)","Kickdown",                 //444
            "EGR","elektrinisk","svag",                             //447   
            "3)","possitiv","problemer",                            //450
            "str\ufffdmforsynings","hastighedssensor","venstre",    //453
            "lille","Park/Neutral","modstand",                      //456   
            "kompressor","Udst\ufffddningsrecirkulation","ringe",   //459
            "lavere","Tomgangsstyringssystem","uoverensstemmelse",  //462   
            "pulser","Mellemliggende","Ladetryksf\ufffdler",        //465   
            "(ELC)","Anti","interlock",                             //468
            "frakoblings","live","lock-up",                         //471
            "udst\ufffddningsventil","digital","diferentiale",      //474
            "(hold","mod","Tcc",                                    //477
            "ECM","reserve","virkning",                             //480
            "Bremsekontakt","Hastighedsf\ufffdler","hukommelse)",   //483   
            "4-WD","indput","PDS2",                                 //486   
            "Langttids","multi","1.",                               //489   
            "(ECM/PCM)","(FIP)","br\ufffdndstofstyrring",           //492   
            "forbyttet","PDS1","LPDS",                              //495
            "Udvekslingsforhold","Nedskift","indsugningsventil",    //498   
            "Momentomformer","(RH)","imobilizer",                   //501
            "Hj\ufffdlpe","ABS","iduktions",                        //504
            "omd","mamagement","(No.",                              //507
            "opn\ufffdet","(SS","magnetventil",                     //510
            "vej","interval","gearskifte",                          //513
            "systemfejl","effektivitet","(TFT)",                    //516
            "opvarmnings","(TP)","vindue",                          //519
            "K\ufffdle","hj\ufffdlp","br\ufffdndstoftryk",          //522
            "Termostat","funktion","programmeret",                  //525
            "(IMT)","terminal","lang",                              //528
            "chip","alternativ","manaifold",                        //531
            "foresp\ufffdrgsel","acceleration","kommunikationssignal",//534  
            "har","controller","detekterings",                      //537 
            "K\ufffdlerv\ufffdsketemperatur","Insp\ufffdjtningsdyse","ind", //540 
            "komplet","Gearv\ufffdlger","sstem",                    //543   
            "skiftede","(bypass)","indsugning",                     //546
            "oml\ufffdb","Con","mini",                              //549
            "indspr\ufffdjtningssystem","Luftmasseflow","utilstr\ufffdkkelig",//552
            "volumen","(VCRM)","Rotor",                             //555
            "assisteret","Immobilizer","n\ufffdet",                 //558
            "Air","ID","skade",                                     //561
            "2.","hold","4)",                                       //564
            "kontrolmodul","Wastergate","serie",                    //567
            "stand","(VSS)","Generatorebelastning",                 //570   
            "differens","afbudt","tids",                            //573
            "VSV","l\ufffdser","tilbagestilling",                   //576
            "b\ufffdnd","gaspedal","ETS",                           //579
            "tilstand","v\ufffdrdi","kraft",                        //582   
            "udenfor","for\ufffdgelse","Opladnings",                //585   
            "h\ufffdj/plus","jord_Cyl.","stade",                    //588
            "(CKP)","chasis","l\ufffdse",                           //591
            "aktiveret","kodeord","O/P",                            //594
            "(ECM)","Hydraulisk","chasi",                           //597   
            "Udst\ufffdfnings","br\ufffdndstofstand","Koblingspedal",//600
            "energi","Minimum","blanding",                          //603   
            "akkumulator","sluk","varmemodstand",                   //606
            "VFS","mangler","F\ufffdr-katalysator",                 //609   
            "aktivitet","element","udst\ufffddningstemperatur",     //612   
            "justeringsventil","friktion","lampestyring",           //615
            "postion","anmodning","n\ufffdgle",                     //618   
            "indgang","intet","Maximum",                            //621   
            "kreds","effektrel\ufffd","2-3",                        //624   
            "negativ","normaltomr\ufffdde","tilsluttet",            //627   
            "B1","aktiverings","indspr\ufffdjtningspumpe",          //630   
            "firhjulstr\ufffdk","kommando","kort",                  //633   
            "Kanister","Udst\ufffddningsgas","det",                 //636
            "(TCS)","recirculation","Gearv\ufffdlgerf\ufffdler",    //639   
            "recirkuation","l\ufffdft","N\ufffdl",                  //642
            "intermiterende/uregelm\ufffdssig","system)","K\ufffdret\ufffdjshastigheds",   //645   
            "str\ufffdmkontakt","kraftig","periode",                //648   
            "transfer","cyklus","Line",                             //651   
            "B+","k\ufffdre","(h\ufffdj)",                          //654
            "damp","motorolietemperatur","olie/v\ufffdske",         //657
            "gasspj\ufffdldspossition","Koblingsaktuator","stoppet",//660 
            "1/2","styre","Hydarulisk",                             //663
            "Gateway","tryksensor","P",                             //666   
            "transducer","EEPROM","str\ufffdmforsyning",            //669
            "HVAC","Bremseforst\ufffdrker","temp.f\ufffdler",       //672
            "t\ufffdmningsflow","kode","A/B",                       //675   
            "automatgear","Gearolie","forbindelse",                 //678   
            "reservoir","Nedbrydnings","tryks",                     //681
            "multifunktionsindgang","sensorer","Input/turbine",     //684   
            "krumtaps","Vakumm","ventill\ufffdft",                  //687   
            "vinkel","Atmosf\ufffdre","repons",                     //690
            "kold","J","Differntial",                               //693   
            "tilbagemelding","styrrings","K\ufffd\ufffdlev\ufffdske",//696   
            "H","1-2","VTEC",                                       //699
            "(Undefined)","t\ufffdmningsventil","d\ufffdksel",      //702   
            "Opskift","en","Skifte/timing-solenoide",               //705
            "\ufffdnske","h\ufffdjde","tilpasning",                 //708
            "omgivelsestemperatur","forst\ufffdrker","display",     //711   
            "retur","manifoldtryk/barometertryk","afbrydning",      //714
            "Frigear","atmosf\ufffdrisk","aktiv",                   //717
            "tappe","belastning","ut\ufffdthed",                    //720
            "side)","(EVAP)","(lav)",                               //723   
            "k\ufffdlevands","regulering","over-forsinket",         //726   
            "Udgangshastighedsf\ufffdler","#2","Neutral/drive",     //729   
            "Br\ufffdndstofm\ufffdngderegulator","hall","servostyrring", //732
            "over-forstillet","Last","Rodeo)",                      //735   
            "atomatisk","D\ufffdrlig","#1",                         //738
            "HPDS","signaler","Motorhastighedsf\ufffdler",          //741   
            "TFP","Br\ufffdndstoftrykregulator","bagerste",         //744   
            "system/afbudt","I/P","r\ufffdkke)",                    //747   
            "sat","kortslutettet","Port",                           //750
            "luftstr\ufffdm","off-line","L",                        //753
            "mere","Gaspj\ufffdlds","effekt",                       //756
            "sl\ufffdjfe","mellemaksel","sammen",                   //759
            "wire","K","FPTDR",                                     //762
            "by","reset","off",                                     //765
            "matcher","mens","B2",                                  //768
            "l\ufffdrt","sensore","belastningsdetektor",            //771   
            "kontroller","(lavt","forsyningssp\ufffdnding",         //774   
            "voumen","Gasspj\ufffdlds/br\ufffdndstofs","forhindrings", //777
            "opvarminings","Diagnostic","Ignition",                 //780   
            "den","calibrering","K\ufffdlevandstemperatur",         //783   
            "driftm\ufffdssig","Swirl","(IAC)",                     //786
            "Elektrodrive","EVAP","Differentieret",                 //789
            "sp\ufffdnding/","PCM/ECM/TCM","temperatorf\ufffdler",  //792   
            "center","(DISA)","Input/turbinehastighedsf\ufffdler",  //795   
            "(PSP)","indsugningssystem","omdrejninger",             //798
            "CPU","lave","nedstr\ufffdms",                          //801
            "Ladetryksregulator","K\ufffdr","Systemsp\ufffdnding",   //804   
            "Opvarming","BATT","batteritemperatur",                 //807   
            "Olietrykf\ufffdler","begr\ufffdnsning/blokering","ventilatorhastighed",//810
            "Add.","Br\ufffdndstofskinne","(PNP)",                  //813   
            "indgangs","Split","tvunget",                           //816   
            "telv","krumtap-","changer",                            //819   
            "Park","(l\ufffdst","syatem",                           //822
            "st\ufffdrre","\ufffdnskede","spiller",                 //825
            "indgangsignal","Hudrauliskpumpe","f\ufffdlde",         //828   
            "`fremad`","MIL","down`",                               //831   
            "skiftel\ufffds","`Bak`","knastakselposition",          //834   
            "overtryksventil","monitorering","tromle",              //837   
            "(Saturn)","Hoved","motorhastigheds",                   //840
            "(IMCC)","s\ufffdde","`coast",                          //843
            "variation","per","r\ufffdkker",                        //846
            "(ETC)","Airconditioning","mindre",                     //849
            "klemt","open","Op/ned",                                //852
            "motoromdrejningstal","luftpumpe","GEM",                //855
            "skiftekontakt","Instrument","omr\ufffdde/ydelses",     //858   
            "br\ufffdndstofsammens\ufffdtning","nedre","(kun",      //861
            "kan","ventilerings","ventilering",                     //864
            "kontrolsolenoide","temeperatur","ukorrekt",            //867
            "sammenligning","Sub-","overl\ufffdb",                  //870
            "Opstart","CID","Uoverenstemmelse",                     //873   
            "ral\ufffdsystem","disc","(system)",                    //876
            "sekund\ufffdrkredsl\ufffdb","SGC","Tyverisikrings",    //879   
            "ventilationsventil","begr\ufffdnsning","parkerings",   //882   
            "k\ufffdling","Ladnings","didtributions",               //885   
            "audio","vakuumstyring","indspr\ufffdjtningsventil",    //888   
            "panel","parkeringsbremse","ECM/TCM",                   //891   
            "positions","kanal","aflastning",                       //894   
            "password","hastigheden","module",                      //897   
            "nedlukning","Auto","realisme",                         //900   
            "(1998","kontinuitet","gennemstr\ufffdmning",           //903   
            "slanger","holde","Afbryderventil",                     //906
            "uj\ufffdvn","hus","indgangssignal",                    //909   
            "CKP","Fuld","mange",                                   //912   
            "f\ufffd","\ufffdnsket","Oktan",                        //915   
            "trykudlignings","str\ufffdmning","d\ufffdd",            //918   
            "valgretning","Sp\ufffdndings","Udgangs",               //921   
            "forbundet","Kvantitet","device",                       //924   
            "modulation","kommunikationsproblem","Gaffel",          //927   
            "Startsp\ufffdrre","fejlfunktion/","gnist/t\ufffdndr\ufffdr", //930
            "Luftst\ufffdttet","skifteventil","meget",              //933   
            "udgang/output","af.","retning",                        //936
            "ratstamme","RPM","faldet",                             //939   
            "acceessory","varighed","krav",                         //942   
            "frekvens","br\ufffdndstof)","k\ufffdllingsventil",     //945   
            "`Drive`","P/Neutral","CCD",                            //948   
            "Us\ufffddvanlig","quad","(Alternativ",                 //951   
            "CNG","(Naturgas)","lidt",                              //954   
            "(fejlede","(KOER)","Gl\ufffdder\ufffdrsstyring",       //957   
            "Bank","komponent","spj\ufffdld",                       //960
            "ODM","frakoblet","Overdrive",                          //963   
            "overhede","\ufffdvre","motorhastighedsudgang",         //966   
            "vagt","forhindring","3-4",                             //969   
            "sign.2","or","OCV",                                    //972   
            "regulerings","psi","fejl)",                            //975   
            "km","ladning","HO2S21",                                //978   
            "intermiterende/ustabil","4WD","EPC",                   //981
            "overophedning","inspr\ufffdjtnings","Cluster",         //984   
            "Smart","D)","K\ufffdr/start",                          //987
            "Chassis","optager","relation",                         //990   
            "TCS","KOEO/KOER","Begivenheds",                        //993
            "N","sustem","varm",                                    //996
            "Vedvaende","varians","Hudraulisk",                     //999
            "T\ufffdndingskontakt","A/D","kilde",                   //1002  
            "ECU","blev","Starterrel\ufffd",                        //1005  
            "MAP","ECM/INSTRM","ECM/ABS",                           //1008
            "Area","Network)","Tomgangs",                           //1011  
            "g\ufffd","m\ufffdl","neutral)",                        //1014  
            "Transmissionsolie","reduktion","(TPS)",                //1017  
            "hardware","(A/F)","(TRS)",                             //1020
            "advarselslampe","aktuatorer","(Controller",            //1023  
            "Inerti","tag","Ventilations",                          //1026
            "4.","3.","AAI",                                        //1029
            "Partikel","underholdnings","fyret",                    //1032
            "h\ufffdrd","B)","A)",                                  //1035
            "Infromations","`Park`","navigation",                   //1038
            "case","overskred","indenfor",                          //1041
            "slukket","anmode","forbrug",                           //1044
            "(PSPS","C)","samling",                                 //1047
            "automatik","skal","d\ufffdk",                          //1050    
            "udf\ufffdres","situation","(P/ES)",                    //1053
            "tilslut","\ufffdbningsspole","Performance/Economy",    //1056
            "stop)","(over","klip",                                 //1059
            "lukkespole","\ufffdbner","3-2",                        //1062
            "RCNT","ventil/","LDP",                                 //1065
            "kontrol/solenoid","K\ufffdlev\ufffdske","baterri",     //1068
            "detektion","2-1","Kiskdown",                           //1071
            "(fejlsikring)","SPCUT","TCSPL",                        //1074
            "Kickrown","initierings","iduktiv",                     //1077
            "inl\ufffdrings","glid","Inkonsistent",                 //1080
            "glids","Fremskynd","tranfergearkasse",                 //1083
            "formidskelse","bev\ufffdgelse","opvarmning`",          //1086
            "solenoidventil","SCAIR","IVC",                         //1089
            "stator","(elektrisk","spj\ufffdld)",                   //1092
            "(TCIL)","AG4","generel",                               //1095   
            "Winter","(TAC)","induktiv",                            //1098   
            "Drive/Reverse","Performance","`Crosscount`",           //1101   
            "(ISS)","st\ufffdr","absorberings",                     //1104  
            "Imobilizer/ECM","Line\ufffdr","Bfbrudt",               //1107   
            "deaktiverings","vagthund","/Transmission",             //1110   
            "andet","et","modstandskontakt",                        //1113   
            "hastighedskontrolsystem","system/Netv\ufffdrk","PSP",  //1116
            "sl\ufffd","Efbrudt","Dfbrudt",                         //1119    
            "moduleret","returfjeder","pr\ufffdve",                 //1122   
            "Cfbrudt","HC","tilsides\ufffdttelse",                  //1125   
            "kontrolere","udluftningsventil","altid",               //1128  
            "tilg\ufffdngeligt","hold)","(str\ufffdm",               //1131    
            "nummer","fejlsensor","livs",                           //1134    
            "Tyverisikring","kraftoverf\ufffdrelse","t\ufffdndingsforsyning",//1137   
            "sp\ufffdndingsregulator","(VREF)","skrive",            //1140   
            "checksum","D\ufffdk/Aksel","\ufffddelagt",             //1143   
            "Internt","blok","(DTC`s)",                             //1146    
            "motor-gearkasse","l\ufffdring","Induktion",             //1149   
            "akseptabelt","flow/ydelse","lampe/L",                  //1152   
            "opkalds","system/TCM","Loop",                          //1155   
            "spj\ufffdlds","enig","udslag",                         //1158   
            "Fejlkode","Bremsepedal","50",                          //1161   
            "pludselig","sidste","leveret",                         //1164   
            "br\ufffdndstoftpumpe","SKIM","t\ufffdller",            //1167   
            "til/fra","maksimum","indgreb",                         //1170   
            "bilen","konsateret","2-4",                             //1173   
            "computer)","(udskift","Fejrnbetjent",                  //1176
            "A/T","forlanger","dynamisk",                           //1179
            "de","str\ufffdmfordeler","retnings",                   //1182   
            "Computerstyrret","bev\ufffdgelses","(CI)",             //1185
            "fri","IDM_EN","Skip",                                  //1188    
            "IPE","deceleration","`cruise`",                        //1191   
            "frasl\ufffdet","tilsidesat","il\ufffdbet",             //1194
            "12V","m\ufffdling","br\ufffdndstoft",                  //1197
            "kasse","forlangt","PCM-IDM",                           //1200    
            "Gasspj\ufffdldsventil","reverse","limiterende",        //1203    
            "CCD/J1850","Turbo/kompressor","APLSOL",                //1206    
            "lukket)","intermiterende/","k\ufffdret\ufffdj",         //1209   
            "\ufffdben)","AICE","(MAP/BARO)",                       //1212   
            "opdateret","laver","glider",                           //1215    
            "Transmissionsstyresystem","og/eller","fluktuation",    //1218    
            "4X","OBD","gnist",                                     //1221
            "indikering","calibrerings","biler)",                   //1224    
            "opvarmere","ELD","(MT",                                //1227
            "smal","Magnetisk","set",                               //1230    
            "forh\ufffdjelse","(L/C)","tilf\ufffdldig",             //1233   
            "/manifold","(venstre","grader",                        //1236
            "sider","inputsignal","temeratur",                      //1239
            "(ASD)","BCM","hoppet",                                 //1242   
            "Tandrem","(undtagen","processor",                      //1245
            "Br\ufffdndstofindspr\ufffdjtning","1998","m\ufffdlings", //1248   
            "overophedningssituation","ustabil","blokeret",         //1251   
            "trin","tand","multifunktions-signal",                  //1254     
            "on","Stelnummer","gr\ufffdnsen",                        //1257 
            "kredsl\ufffdb","Overspringsskift","+",                 //1260   
            "CFS","Y","frakobling",                                 //1263   
            "X","Motortemperatur-advarselslys","/Top",              //1266     
            "indprogrammeret","kilometert\ufffdller","tilkoblet",   //1269   
            "fejllampe","kommunikationsfejl","T\ufffdndings-diagnosemodul", //1272   
            "initialiserede","Chip)","6L)",                         //1275   
            "(1","Protocol)","(mager",                              //1278     
            "(Hosted","HBCC","Pumperotor",                          //1281     
            "krydstalt","Br\ufffdndstofvalg","HO2S22",              //1284     
            "(ESO)","skiftende","(Crosscount)",                     //1287    
            "LABEL","kalidrerings","Ekstern",                       //1290     
            "(AMFR)","oversp\ufffdnding","sp\ufffdnning",           //1293     
            "hukommelses","sluttet","Kalibreringsmodstand",         //1296    
            "Variant","(Standard","SCP",                            //1299     
            "(antag","Corporate","korrektion",                      //1302     
            "Synkroniserings","sensor)","(FMFR)",                   //1305    
            "tilstr\ufffdkligt","kraftoverf\ufffdrsel/motor","korrekt",//1308  
            "Analog/Digital","kontrolboks","ydelses/interval",      //1311   
            "omstillings","(h\ufffdjre","alt",                      //1314
            "ICP","KOER","kortindsugnings",                         //1317     
            "IPR","l\ufffdnge","k\ufffdrer`",                       //1320   
            "`n\ufffdgle","Luftmix-solenoide","b\ufffdsning",       //1323     
            "komando","tryk)","(overtryk)",                         //1326    
            "over/under","forventede","gasspj\ufffdldskontrol",      //1329   
            "offset","Control)","kontrolventil",                    //1332     
            "br\ufffdnstof","sl\ufffdv","input)",                   //1335
            "Intercooler","Anden","br\ufffdndstofspumpe",            //1338   
            "circuit","closed","kortslutet",                        //1341 
            "funktionstest","Gulv","serial/parallel",               //1344     
            "(six","temperaturkontakt","drivers)",                  //1347   
            "beskadigelse","l\ufffdse","fen",                       //1350
            "stor","opvrmningsmodul","bliver",                      //1353   
            "omledt","fault","(passager",                           //1356
            "(k\ufffdrer","blokkering","(br\ufffdndstof",            //1359 
            "motortemperatur","Substantiel","Br\ufffdndstofforsyning",//1362
            "catera)","Koldstartsindspr\ufffdjtning","tr\ufffdkke",  //1365    
            "trykforskel","(\ufffdben)","ladetryk",                  //1368 
            "rens","SSPOD","afbryder",                               //1371
            "k\ufffdlerv\ufffdske","(lukket)","`switching`",         //1374     
            "ventilation","motoromdrejninger","forventet",           //1377     
            "Tankd\ufffdksel","skyllestr\ufffdmning","endevendt",    //1380
            "Katalysatoropvarmningssystem","k\ufffdlling","passer",   //1383    
            "forenet","Checksum/ROM","protokol",                     //1386     
            "till\ufffdbs","ventilstyring","K\ufffdllings",          //1389
            "by-pass","byttet","normalt",                            //1392
            "hovedkatalysator","stort","PCV",                        //1395     
            "opvarmining","frig\ufffdrelses","spj\ufffdldstyring",   //1398    
            "tr\ufffdkker","Motorpositionssystem","Standard",        //1401     
            "forandrings","gasspj\ufffdlds-hus","styrevinkel",       //1404     
            "stak","microcomputer","telematic",                      //1407    
            "Lock","deceleratio","boks",                             //1410     
            "vakuum)","ysekontrol","bags\ufffdde",                   //1413    
            "modtager","4/5","spnding",                              //1416     
            "telefon","brake","Boltup",                              //1419     
            "Langt","instillings","TV",                              //1422
            "ETCS","ATF","K\ufffdre)",                               //1425    
            "TOT","sammens\ufffdtning","antenne",                    //1428     
            "Radio","timingfejl","(N\ufffdgle",                      //1431   
            "overbelastning","fra)","TCM/ECM",                       //1434     
            "Computer","Barometertryk","abonoment",                  //1437   
            "(Bus","TCM/INST","(HO2S)",                              //1440     
            "Ydelses","(HO2S-12-22)","Personal",                     //1443    
            "TCM/ABS","tr\ufffdg","kalkulation",                     //1446    
            "udveksling","halt","overgangs",                         //1449
            "hjem","br\ufffdndstofregulering","Stall",               //1452    
            "flytbart","management","senso",                          //1455
            "front","kontrol/","possitionssensor",                   //1458   
            "OD","(sensor","bag",                                    //1461
            "forskudt","rat","regn",                                 //1464   
            "opvarmede","Recall","Convenience",                      //1467  
            "Remote","spejl","lukket-sl\ufffdjfe",                   //1470  
            "funktions","MAP/barometertryk","indsugningsmotor",      //1473    
            "overdrejet","trods","crosscount)",                      //1476  
            "folde","(SS2)","som",                                   //1479  
            "15-20","(h\ufffdj","k\ufffdrsel",                       //1482   
            "krydstjek","interface","mister",                        //1485    
            "(SS3)","s\ufffdtter","(langsom",                        //1488  
            "fastl\ufffdst","udgangstrin","l\ufffdngde",             //1491  
            "distance","stabil","afbrydt",                           //1494  
            "`Fra`","rationale","(SS1)",                             //1497 
            "samme","solemoid","Sub",                                //1500 
            "MAP/MAF/Gasspj\ufffdld","monitorrering","4-5",          //1503   
            "uregelm\ufffdssig","tilstede","inkompatibel",           //1506    
            "Omskifter","sport","ventiler",                          //1509
            "luftfilter","2.gear","3.gear",                          //1512   
            "6.gear","1.gear","Bankesensorsystem",                   //1515  
            "intermiterende/usatbil","4.gear","5.gear",              //1518   
            "K\ufffdlesystem","starter-frakobling","Ned-skifter",         //1521
            "intermiterende/uregelm\ufffdsssig","5->6","E/F",        //1524 
            "information","tryk/tr\ufffdk","styringsfejl",           //1527   
            "skrider","Blokering","indl\ufffdrt",                    //1530   
            "Op-skifter","kritisk","emisions",                       //1533    
            "Gearindikator","Koblingskontakt","ACCEL",               //1536 
            "fejlsignal","SETsignal","COAST",                        //1539   
            "konstant","Serielt","timer",                            //1542   
            "multifunktionssignal","lh\ufffdj","Olietryk",           //1545 
            "igen","Koblingstemperatur","h\ufffdjere",               //1548    
            "RESUME","Uvendtet","Starterkredsl\ufffdb",            //1551
            "ECM/PCM/TCM","Instrumentpanel","inkompatible",         //1554 
            "feltstyring","br\ufffdndstofniveau","str\ufffdmkreds",  //1557    
            "Hastighedsindikator","Fejlindikatorlampe","kr\ufffdver",//1560  
            "ROM","RAM","t\ufffdndes",                               //1563
            "l\ufffdst/mangler","moduler","str\ufffdmforbrug",       //1566  
            "rel\ufffdstyring","lyd","minimale",                     //1569 
            "modtsand","liv","maksimale",                            //1572   
            "-40","123","PWM",                                       //1575
            "Gearkassetemperatur","pass`","frig\ufffdr",             //1578   
            "skiftelys","ip","resonans",                             //1581   
            "pass","head","Tandem",                                  //1584  
            "soltag","Gennemsnitlig","ekstra",                       //1587   
            "omr\ufffdd","startet","Oxygen",                         //1590   
            "forlys","lufmassem\ufffdler","kompas",                  //1593   
            "alarm","(STPS)","PC",                                   //1596  
            "Tidsstyring","(A/T","signale",                          //1599   
            "onput","Transmisions","forringet",                      //1602   
            "samtidigt","positionssystem","interval/ydelsen",        //1605   
            "akse","kr\ufffdngnings","lateral",                      //1608  
            "B/C","gasspj\ufffdldshus","D/F",                        //1611   
            "D/E","motorkraft","slukning",                           //1614    
            "Flere","valgt","alle",                                  //1617    
            "systemer","passager","tjek",                            //1620   
            "lav/luft","(IPC)","(A/T)/(M/T)",                        //1623     
            "leverings","l\ufffdre","OBD-II",                        //1626
            "angivet","Kullisse","afsluttes",                        //1629   
            "prim\ufffdrkredsl\ufffdb","d\ufffdktryk","klar",        //1632   
            "CMP","segment","basislinie",                            //1635     
            "nul","numerator","udvidet",                             //1638
            "corvette)","Vendt","(diesel)",                          //1641 
            "1)/","CAM","model)",                                    //1644  
            "stallet","24X","grov",                                  //1647   
            "kodeficering","klasse","mist\ufffdnding",               //1650   
            "koblingskontrol","inverteret","resirkulation",          //1653   
            "Banking","Active","opstr\ufffdms",                      //1656 
            "fral\ufffdbs","mode)","k\ufffdret\ufffdjsacceleration", //1659     
            "system/","Vref","system/stop",                          //1662
            "(EBTCM)","97-98","(",                                   //1665 
            "PCM/EBTCM","Kulsstof","luk",                            //1668   
            "deaktiveret","v\ufffdre","t\ufffdt",                    //1671 
            "/knastaksel","ude","serile",                            //1674  
            "PZM","sekvens","syetm",                                 //1677  
            "krumtap-knastaksel","EML","fejl/",                      //1680  
            "adaption","IPM","intermiternede",                       //1683   
            "DIM","kodning","Krumtap/knastaksel",                    //1686  
            "Cutlass","1997","CVRTD",                                //1689   
            "malibu)","center)","30",                                //1692    
            "IPC","(Top","(KS)",                                     //1695
            "A-B","opl\ufffdsning","15",                             //1698 
            "stik","defineret","(IDM)/t\ufffdndspole",               //1701   
            "ABS-ECU","version","ingang",                            //1704   
            "secification","kraftoverf\ufffdrsel-kontrolmodul","pulsvide",//1707
            "stempel","slagvolumen","(Fuelling",                     //1710   
            "backup","limitation","sp\ufffdndinger",                 //1713    
            "kontakter","underhastigheds","lukker",                  //1716     
            "tilpasnings","sl\ufffdr","overhastigheds",              //1719
            "ordre","il","st\ufffdrk",                               //1722   
            "h\ufffdje","(ACCS)","(jord",                            //1725
            "signal)","Luft-flow","Neutra/Drive",                    //1728     
            "Gesr","FR","kardanaksel",                               //1731   
            "speedometer","Programerbar","termina",                  //1734     
            "Rad","Sp\ufffdndingsproblem","`FR`",                    //1737   
            "General","tript\ufffdller","rigtigt",                   //1740     
            "fejlfunktion/signal","lukkede","Tomgangs/Indsugnings",  //1743     
            "fejlfunktion/ikke","megen","modul/",                    //1746   
            "manglende","\ufffdbnede","`Gate`",                      //1749  
            "status","formindsket","lektrisk",                       //1752     
            "afvigelse","sytem","fejlsystem",                        //1755     
            "overtryk","kvalitet","ydelsen",                         //1758    
            "instilling","hastighed/set","ventil`tap`",              //1761   
            "`tap`","differnes","indtr\ufffdngen",                   //1764    
            "overskredet","barometer","tilf\ufffdrsel",              //1767    
            "termistor","proces","n\ufffddvendigt",                  //1770    
            "omr\ufffdde/tryk","senderenhed","(kontrol",             //1773     
            "fejljusteret","VICS","(WOT)",                           //1776   
            "slukke","forrude","VC/V",                               //1779     
            "overophedet","Koblings","positivt",                     //1782     
            "V","fordampningsforurenings","br\ufffdnsstoftank",      //1785    
            "beg\ufffdnsning","dr\ufffdnlukke","RIM",                //1788
            "hard","Pressure","(Fuel",                               //1791   
            "33","FPRC","PRC",                                       //1794   
            "(CRS)","fjeder","(Pressure",                            //1797   
            "tol","f\ufffdrdig","programmering",                     //1800   
            "Lavhastigheds-br\ufffdndstofpumpe","1/2/3","nalaog",    //1803   
            "pol","(fejlsikret)","plenum",                           //1806     
            "slip","modeller)","(turbo",                             //1809     
            "tilslutningsrel\ufffd","beskyttelse","SEAF/SEFA/TMA/TMB",//1812 
            "Caprice)","eksl","hastighedsrel\ufffd",                 //1815   
            "afbryd","overboost","lavtryk",                          //1818   
            "tilgang","synkronisering","1-4",                        //1821   
            "(mulig","VA/VV","VR",                                   //1824   
            "advarsel","olieskift","H\ufffdjhastigheds-br\ufffdndstofpumpe", //1827   
            "(A/T)","`set`","TRS",                                   //1830   
            "omstille","(1.6L)","SRI",                               //1833   
            "motorkontrolmodul/","Distanse","gemt",                  //1836   
            "overf\ufffdrsel","Atalytisk","modstr\ufffdms",          //1839    
            "(EOP)","Indsugningsluftkanal","(sol",                   //1842    
            "KOEO","tade","1/1",                                     //1845   
            "P/N","kalibrering","referense",                         //1848    
            "`Companion`","(generator","programmerings",             //1851   
            "key","virker","forker",                                 //1854   
            "invalid","ledsagende","rel\ufffd/ECUsystem",            //1857   
            "Inspr\ufffdjtningsdyse","tilladt","skrivning",          //1860   
            "overv\ufffdgning","blevet","indikeret",                 //1863   
            "kraftoverf\ufffdrsels","b\ufffdde","(Chevy",            //1866   
            "converter","M/T","overskrider",                         //1869     
            "konverterings","modtaget/","t\ufffdnd",                 //1872    
            "Fordelerl\ufffds","lukkening","(Passkey",               //1875   
            "Pull-up","t\ufffdndt","MonteCarlo)",                    //1878   
            "T","grund","(Cavalier",                                 //1881 
            "opdeling","hyppighed","h\ufffdj/lav",                   //1884     
            "Passkey","VCM","hukommelse",                            //1887     
            "7L)","kun","motoren",                                   //1890     
            "SPI","VTD","k\ufffdrte",                                //1893     
            "krumtapspositions","langtids","snapshot",               //1896    
            "kunde","flash","aktivt",                                //1899    
            "Prom","/Imobilizer","fukommelse",                       //1902    
            "opl\ufffdst","timining","tilslutning",                  //1905     
            "(96","system.","motorkontrolmodul",                     //1908    
            "Lumina)","bl\ufffdser","luftindtags",                   //1911     
            "(ROM/RAM)","(EEPROM)","indstilings",                    //1914      
            "Karrosseri","Omgivelses","Cadilac)",                    //1917  
            "kontriol","(Pontiac)","hjuloph\ufffdngs",               //1920   
            "CAN-Bus","batterisp\ufffdnding","1/3",                  //1923 
            "kabling","L)","(1.8",                                   //1926 
            "fuldt","sat)","(ETCS",                                  //1929 
            "Br\ufffdnd","korrekt/","overopladet",                   //1932  
            "detektor","(IAC","(F)",                                 //1935 
            "felt","(tjek","motor)",                                 //1938   
            "TP","betjening","helt",                                 //1941   
            "`L`","\ufffdndring"                                     //1944    
        };
    }

    /**
     * German table, selected by the code "de". It holds only two entries, so while it is active
     * any local lookup with an index from 2 upward returns "." from doGetWord.
     */
    protected void init_de() {
        // German
        words_local= new String[] {
            "abc","def"
        };
    }

    /**
     * Spanish table, selected by the code "es". It has two entries, so local lookups with an index
     * from 2 upward return ".".
     */
    protected void init_es() {
        // Spanish
        words_local= new String[] {
            "abc","def"
        };
    }

    /**
     * Italian table, selected by the code "it". Its two entries mean that local lookups with an
     * index from 2 upward return ".".
     */
    protected void init_it() {
        // Italian
        words_local= new String[] {
            "abc","def"
        };
    }

    /**
     * Greek table, selected by the code "el". It has two entries, so while it is active any local
     * index from 2 upward decodes to ".".
     */
    protected void init_el() {
        // Greek
        words_local= new String[] {
            "abc","def"
        };
    }

    /**
     * Portuguese table, selected by the code "pt", which a locale such as "pt-BR" also reaches. It
     * has two entries, so local indexes from 2 upward return ".".
     */
    protected void init_pt() {
        // Portuguese
        words_local= new String[] {
            "abc","def"
        };
    }

    /**
     * Norwegian table, selected only by the exact code "no". A locale such as "nb-NO" yields "nb"
     * and stays English. This table has two entries, so local indexes from 2 upward return ".".
     */
    protected void init_no() {
        // Norwegian
        words_local= new String[] {
            "abc","def"
        };
    }
}
