package unnamed;

/**
 * Holds fixed license codes grouped by tier, and the checks that compare the stored code against
 * them and against the decoded license.
 */
public class LicenseKeyStore
{
  /**
   * Lookups compare whole strings, so an entry must equal the stored code character for character;
   * repeated entries do not change any result.
   */
  private static final String[] licenseKeys = { "x3DkwL3K0xj=pnDbvwSqWnPnH7rajq/Re+gSzzPRH3O2", "9stZKG2WEfV9zbwcTNE0nUNVPnisl7t0sV5zNv7oT9m=" };

  private static final String[] trialKeys = { "x3MhjH7I7pk=S2KNtrvKRrNORBiS+3xnOw==" };
  private static final String[] crossfireKeys = { "7XrJM-YhI3U-9Dv1i-FMwnI-uHETr-1LJK5-BCs54-T65eQ-skuL6-YhTe5-dS592-L7CsT-rCqQr-PqKcK-vJKxL-PMQtI-5LaKL-DsQrs-%",
    "7XrJM-YhI3U-9Dv1i-FMcPA-ukfMK-97De1-mCKji-MK9aR-N9LDs-xQCtf-vDLcQ-CN95U-b93D7-CiCsk-gT6$%" };
  private static final String[] standardKeys = { "x3MhjH7I7pk=DibvIwwOR5dqR0Lw9EBvOJYKD9yIPM56RFsvzRwvDvMU93/gKVVyAw==",
    "7XrJM-YhI3U-9Dv1i-FMKiT-NU7EK-jnQ5H-YIs5N-JKUuG-cHpH4-xRUL5-fILUs-Pv13Q-MQsDM-joJcU-PJNT%",
    "7XrJM-YhI3U-9Dv1i-FMpqQ-MQ8S5-YHQdc-JRuLb-MbptI-Z%KJu-%BLKx-BJLU9-Tu5hR-K%FUv-UbJcD-oT4s%",
    "x3MhjH7I7pk=7FFSYPa7iYQ85uGUOh76o4g8QV5zUgkq" };
  private static final String[] proKeys = { "7XrJM-YhI3U-9Dv1i-FMt3B-sUJQM-GiV4k-3CN53-Db%gH-rQxDs-%hKdc-fQbp7-KtfiV-78sAu-pcCL1-nLc4%",
    "7XrJM-YhI3U-9Dv1i-FIkwT-3cqLb-gsHsC-nTsct-Iv5eA-uD8Ct-UxJb5-ZHdxK-CdbsT-vLNEL-GpKN0-wHsK%" };

static private final String[] enterpriseKeys={
  "7XrJM-YhI3U-9Dv1i-FKtnT-J91TL-1KH49-sRZ$x-HrUfP-KU8EN-HhTtc-bGd%a-DZkyR-JD4Ha-PrC48-sVMj%",
"7XrJM-YhI3U-9Dv1i-FJ8vH-d%fQe-5kRdC-uK5c6-PKxFE-6LCLd-U1R6U-8CNLF-VJYNQ-J9nE4-LYRKx-rCr0%",
"7XrJM-YhI3U-9Dv1i-FJLQC-JL8Me-9LArD-fUJ8s-QsDiM-74oBr-cDJe1-1Sa1L-Gukr",
"7XrJM-YhI3U-9Dv1i-FMxCS-uYdS3-caDK9-EUJYJ-QuLEI-51hC7-ccAuD-qHaYf-Qcg6",
"7XrJM-YhI3U-9Dv1i-FMU6K-MgjK6-$oEMU-cQ65e-M71iK-McpDb-sxKND-pKrcb-L4pkS-6frT4-%PS7Y-AK7T%",
"7XrJM-YhI3U-9Dv1i-FJ94D-L18K7-D5HLQ-kTtTp-R7c6V-aDIIv-QAQb9-tHdYt-Kc1mT-vGvJ4-tfM4Y-mD7C%",
"7XrJM-YhI3U-9Dv1i-FJ9ZM-d%2Jd-GrLdD-PL7Lv-LstiH-5QnE7-HLGbQ-2Ldps-K5YqP-cboEK-DcEJG-qKd$%",
"7XrJM-YhI3U-9Dv1i-FN5PU-t57Gc-Y2CrY-gK7LF-QvYCU-bQPT6-cpD4k-AM6QQ-DMxLK-MYgLd-4qJvQ-MGdj%",
"7XrJM-YhI3U-9Dv1i-FM$qQ-7UERc-5tI6x-6M6gq-T7HjS-LTrGM-XwQbp-HVaUF-TcQm",
"7XrJM-YhI3U-9Dv1i-FLXqK-skZU3-QPQbk-pL5fn-HbYYS-dwnQb-9BGsk-GPtHN-Tt11Q-bUrKv-L7Krb-sRuT%",
"7XrJM-YhI3U-9Dv1i-FKLvJ-6soLr-HrSaY-rGbPv-SuwwD-3KoTK-GxTcD-5JaYb-L6tuJ-rH9Q3-UFJbY-sUMT%",
"7XrJM-YhI3U-9Dv1i-FK52R-KQgIu-LnIMx-LV6Yp-RrKtS-4gCL7-gPPu5-gVK%L-U3L7R-51mHa-D9Ksk-kJb4%",
  "7XrJM-YhI3U-9Dv1i-FLDCK-dDAL6-DiC3X-sCN93-Q4GtJ-4U6Bu-cnTsD-cR3Dd-UupuC-aY1PM-HgDM5-GH6T%",
    "7XrJM-YhI3U-9Dv1i-FKLvU-LCuBv-1eJ2%-8E5c6-IK4xT-vUqHu-LYMJU-9V6%I-GJboD-NHxPb-oqRcP-oIJX%",
    "7XrJM-YhI3U-9Dv1i-FMgNL-2jtSJ-coT4D-pUecn-GKU9V-KQyVd-4qH6D-gMI%9-L754L-JYIPt-Q9PtL-FR3X%",
    "7XrJM-YhI3U-9Dv1i-FKgFP-eU2JM-t9JcL-iMMc4-GrXqT-aHEKq-kRLJQ-PK7Gv-DvQKE-75mRK-8rRsc-MQ6j%",
    "7XrJM-YhI3U-9Dv1i-FJXsB-sYqIK-x8R3U-yK6%b-U3L7H-sYaRq-keJ6H-5EI%K-RbtRC-5L4Cv-g6H7Y-KKJUe-DrQPV-7DuI3-H6Qrs-%",
    "7XrJM-YhI3U-9Dv1i-FL1HV-JD5Ic-8qTM5-NSbLg-DJYqU-Kc2Ku-p6T7Q-PDu%A-Dv1fJ-JUPMc-CuLux-ZGc4%",
    "7XrJM-YhI3U-9Dv1i-FLQ2L-MTuCc-1LAus-xAscm-Ss9mK-e0pTv-CxC6c-bDcHu-K7XiL-4HPJ4-GpHrL-fSbb%",
    "7XrJM-YhI3U-9Dv1i-FJXsB-sYqIK-x8R3U-yK6%b-U3L7H-sYaRq-keJ6H-5EI%K-RbtRC-5L4Cv-g6H7Y-KKJUe-DrQPV-7DuI3-H6Qrs-%",
    "7XrJM-YhI3U-9Dv1i-FKgFP-eU2JM-t9JcL-iMMc4-GrXqT-aHEKq-kRLJQ-PK7Gv-DvQKE-75mRK-8rRsc-MQ6j%",
    "7XrJM-YhI3U-9Dv1i-FKQtI-M56Mc-CnGbk-xIcLR-PbQfJ-MbiLr-LCLJc-1I6$s-Ar9mL-MpbLM-DQINH-9H3G%",
    "7XrJM-YhI3U-9Dv1i-FMgNL-2jtSJ-coT4D-pUecn-GKU9V-KQyVd-4qH6D-gMI%9-L754L-JYIPt-Q9PtL-FR3X%",
   "7XrJM-YhI3U-9Dv1i-FLQ2L-MTuCc-1LAus-xAscm-Ss9mK-e0pTv-CxC6c-bDcHu-K7XiL-4HPJ4-GpHrL-fSbb%",
   "7XrJM-YhI3U-9Dv1i-FKgFP-eU2JM-t9JcL-iMMc4-GrXqT-aHEKq-kRLJQ-PK7Gv-DvQKE-75mRK-8rRsc-MQ6j%",
    "7XrJM-YhI3U-9Dv1i-FJXsB-sYqIK-x8R3U-yK6%b-U3L7H-sYaRq-keJ6H-5EI%K-RbtRC-5L4Cv-g6H7Y-KKJUe-DrQPV-7DuI3-H6Qrs-%",
   "7XrJM-YhI3U-9Dv1i-FMgNL-2jtSJ-coT4D-pUecn-GKU9V-KQyVd-4qH6D-gMI%9-L754L-JYIPt-Q9PtL-FR3X%",
  "7XrJM-YhI3U-9Dv1i-FKQDE-7LQLL-HHVdt-cStYK-RK%PL-NUPM6-kdK4g-BHc9b-INLcJ-ML1Tr-LsTNQ-fAtK%",
    "7XrJM-YhI3U-9Dv1i-FMUoC-KQsDJ-9NMLP-nIrHA-EMorK-5YwUK-Q3Gbc-wQ7HM-M6%hV-ccnPL-QALt1-wTvC%",
  "7XrJM-YhI3U-9Dv1i-FL5rJ-MpHIt-TsBsg-5EI%q-IbQJG-v5tBt-ULL7L-iGdbn-CJ91K-vCtSK-p8Crc-dVb4%",
    "7XrJM-YhI3U-9Dv1i-FLDCK-dDAL6-DiC3X-sCN93-Q4GtJ-4U6Bu-cnTsD-cR3Dd-UupuC-aY1PM-HgDM5-GH6T%",
    "7XrJM-YhI3U-9Dv1i-FK52R-KQgIu-LnIMx-LV6Yp-RrKtS-4gCL7-gPPu5-gVK%L-U3L7R-51mHa-D9Ksk-kJb4%",
    "7XrJM-YhI3U-9Dv1i-FKLvJ-6soLr-HrSaY-rGbPv-SuwwD-3KoTK-GxTcD-5JaYb-L6tuJ-rH9Q3-UFJbY-sUMT%",
  "7XrJM-YhI3U-9Dv1i-FNUyI-KDNQ7-LgPJQ-KJsQD-PM8pP-I%JVN-DLUJc-AMbDD-CJ1FT-4x9KK-ouGN0-tVbs%",
  "7XrJM-YhI3U-9Dv1i-FM$qQ-7UERc-5tI6x-6M6gq-T7HjS-LTrGM-XwQbp-HVaUF-TcQm",
  "7XrJM-YhI3U-9Dv1i-FLLDP-NDtCd-tiJsc-kArXt-GN5oQ-MQrRN-DuL6D-PS4Gn-LupES-eCvBt-QmVcK-vKc4%",
    "7XrJM-YhI3U-9Dv1i-FKLvU-LCuBv-1eJ2%-8E5c6-IK4xT-vUqHu-LYMJU-9V6%I-GJboD-NHxPb-oqRcP-oIJX%",
    "7XrJM-YhI3U-9Dv1i-FJ9ZM-d%2Jd-GrLdD-PL7Lv-LstiH-5QnE7-HLGbQ-2Ldps-K5YqP-cboEK-DcEJG-qKd$%",
    "7XrJM-YhI3U-9Dv1i-FMtRR-uopJM-cGT71-MPNgC-T49YQ-5gLGN-HMJuD-3LN9k-VLHrE-L5AT7-8xRtc-FCeT%",
    "7XrJM-YhI3U-9Dv1i-FN9tJ-69kPs-ghVNg-4RsUr-HupuI-MLjAt-QrAtg-ITL17-L4x3K-LHgC5-1HGK9-8J5b%",
    "7XrJM-YhI3U-9Dv1i-FKUJD-rHbH3-HJHNU-tHKGp-Hbk5D-4gpI4-%1Ubw-oJJUr-L69MM-4xoMK-kaUt1-gJ4K%",
    "7XrJM-YhI3U-9Dv1i-FK5KH-cYICt-9pINg-qRbsr-LrUjV-7UvDb-UiPb%-GC5bi-Lefw",
    "7XrJM-YhI3U-9Dv1i-FK5FC-aDiAr-c9I2k-GM55Z-U75hS-50rQt-LpBrH-oQsCs-QMtKC-NLJRN-UuRsk-7QeC%",
    "7XrJM-YhI3U-9Dv1i-FLHfP-vcmU4-LJJ31-iDJ9g-Ubx9P-J1hS6-HyDec-KS34w-UMx6E-MjpLK-8vQrD-4VaG%",
    "7XrJM-YhI3U-9Dv1i-FJ13T-tgyEL-gEE4Y-JAqkd-K51gH-cYLUq-$nSaP-xGvTq-As9fA-uwvJ3-UrRJ9-DVaX%",
    "7XrJM-YhI3U-9Dv1i-FJ5QK-L1hMM-t8V6D-2McDd-S6YgG-s$rAs-k8UdY-BGr1h-VN9bI-5UtR4-9wD4j-vKJG%",
    "7XrJM-YhI3U-9Dv1i-FJYoP-MCqQs-siC65-aVaU7-MK%tJ-7UIPa-HHLr1-GC6QB-AsGxH-KQ2T5-5bDt5-4Ps4%",
    "7XrJM-YhI3U-9Dv1i-FMpgR-7fqUu-Q8Rd%-BPecw-LLHdR-4HkUa-c2LLH-IK45L-TMQaS-JLaIu-t7J65-QGNYA-QLgMU-M9FHc-UjGJs-%",
    "7XrJM-YhI3U-9Dv1i-FNH4K-6DBD6-cMVdp-iBuLR-EMgmR-t4wMM-LvVa1-KTdkv-QLDFD-6HyHL-0tSuc-RH4b%",
    "7XrJM-YhI3U-9Dv1i-FKYMQ-Z%RPN-YhQrQ-5RMQe-KZkfS-4fpMa-LqSbp-cQdkM-R7Yu",
    "7XrJM-YhI3U-9Dv1i-FNLYR-r9nUs-fpPKQ-aJK99-PuUIM-4UCId-kbQsb-sM55E-SL1hT-tgsI4-9RPeU-QVI%M-M64wU-rUyHK-5MUrs-%",
    "7XrJM-YhI3U-9Dv1i-FNHFP-bLcCZ-kAGN1-YH58u-SsH1S-bk1Lb-YJSb%-ZD7To-UKYsT-4PqVM-k7KcU-mSMT%",
    "7XrJM-YhI3U-9Dv1i-FKY1L-aLCJv-UcGJQ-eJskR-KNc3P-btmHq-kAQtT-nK6jt-Iqkk",
    "7XrJM-YhI3U-9Dv1i-FKg1V-McgKa-QaKJc-rE51j-StHcJ-MbiIK-trU6L-vHcHy-BsxqT-tLmGN-58J69-RUMC%",
    "7XrJM-YhI3U-9Dv1i-FM9oI-dHeGu-9HHN1-FJbg1-PJ9tD-MgxSb-gEHq%-eQc5N-Hv5dP-sL8Qd-TwHd9-eMbK%",
    "7XrJM-YhI3U-9Dv1i-FMgfG-dLHQK-UuVd%-IR7UQ-DLgqV-ZkKSs-UCRdY-RUeQQ-VKgwQ-3YgQK-TqRb5-PIMC%",
  "7XrJM-YhI3U-9Dv1i-FKg1V-McgKa-QaKJc-rE51j-StHcJ-MbiIK-trU6L-vHcHy-BsxqT-tLmGN-58J69-RUMC%",
  "7XrJM-YhI3U-9Dv1i-FM9oI-dHeGu-9HHN1-FJbg1-PJ9tD-MgxSb-gEHq%-eQc5N-Hv5dP-sL8Qd-TwHd9-eMbK%",
  "7XrJM-YhI3U-9Dv1i-FMLrC-7UbIa-PsPq%-4JaUm-J3DwB-tDDGr-DyR6H-pRcLf-GKHdD-e19RJ-5hUKH-pD4b%",
  "7XrJM-YhI3U-9Dv1i-FLgEC-cL4H7-0xKe9-2C7cs-Ir1oS-eg7Lb-xxSuD-PQ7Kp-Us%aU-NLDLu-x4JZk-HReQ5-DcQQL-qkfHt-caUrs-%",
    "7XrJM-YhI3U-9Dv1i-FN1AU-a8wQM-UAHKD-xJ4DB-Uc1IJ-c0nR6-brGJ5-YINQA-Br94B-stpQt-U6T4t-DQvC%",
  "7XrJM-YhI3U-9Dv1i-FKkFE-NYoDK-5rC4D-IVKka-CbHbH-btmVd-%oTcH-gVNXr-UNLdD-aYZAt-HRU6H-sKuT%",
  "7XrJM-YhI3U-9Dv1i-FLPrR-MDgKJ-HGPNg-NHcft-Dc9cS-cg1V3-5NEMt-rPaL6-Q7KpM-d5yJc-foDKL-eTcb%",
"7XrJM-YhI3U-9Dv1i-FMPxJ-r1iEK-bwENQ-EVaHw-ItfnT-cc3EL-14Trc-GDaUy-McGpR-LD4Dv-cfD3Y-NVL4%",
"7XrJM-YhI3U-9Dv1i-FK5QG-d%kSt-DrDaH-3EJHY-CbspU-J5xKu-xPT48-rGNHA-Bt5pU-qjtBt-YERMj-tDJG%",
"7XrJM-YhI3U-9Dv1i-FJUmT-sUYQu-%1D2%-AUsH4-K758L-vDoUZ-%6ILY-MUdDx-R6ccT-bGqLt-4sUdw-tGK4%",
"7XrJM-YhI3U-9Dv1i-FNYwK-t8qM4-%jVb9-sS3DR-DNDiP-uwrPM-QAL6H-BEM5Q-MdghI-bL3Gt-H6TMc-PPrDe-T5QEQ-v4nGt-GuUrs-%",
"7XrJM-YhI3U-9Dv1i-FKsiS-rUKAu-9jC6p-jBvUy-QaHmS-M5hR4-kET2%-KGucv-IdxxG-eGtQN-LjSKg-sKMj%",
"7XrJM-YhI3U-9Dv1i-FM9cH-cgkR3-5rSM5-hSdLM-La9GM-LQJRs-%eIL1-aUdGv-Ku%mD-L4rBr-YAJa1-RAvC%",
  "7XrJM-YhI3U-9Dv1i-FJ9nM-dPsL5-U3S5D-xQI%3-QKxML-4%uK5-gID59-qVcUA-MLGvH-bbnD7-1FTKg-ZRKb%"

};

  /**
   * The version check runs before the trial code is written, so an older database is rejected with
   * its license left unchanged; the encoded key is computed first either way.
   */
  public static void checkDatabaseVersion()
  throws ReportException2, SingleValueItem
  {
    String key = LicenseCodec.encodeLicenseCode("trial", LicenseManager.getCurrentDate());

    if (!DatabaseManager.isVersion212OrNewer()) {
      throw new SingleValueItem("Databases prior to version 2.12 of LandlordMax are no longer supported. Please contact LandlordMax support at support@rentalsoftware.example for further assistance.");
    }

    LicenseDao.updateLicense("trial", key);
  }

  public static String getTrialToken()
  {
    // Uses the same encoding that checkDatabaseVersion stores, so both agree for the same current
    // date.
    return LicenseCodec.encodeLicenseCode("trial", LicenseManager.getCurrentDate());
  }

  /**
   * Sums the char codes of the trimmed string: "ab" gives 97 + 98 = 195, and an empty or blank
   * string gives 0. A null string throws NullPointerException.
   */
  public static int checksum(String s) {
    int value = 0;
    for (int i = 0; i < s.trim().length(); ++i) {
      value += s.trim().charAt(i);
    }
    return value;
  }

  /**
   * Exact, case-sensitive match. A null key never matches and raises nothing, because equals is
   * called on the list entry.
   */
  private static boolean listContains(String key, String[] list) {
    for (int j = 0; j < list.length; ++j) {
      if (list[j].equals(key)) {
        return true;
      }
    }
    return false;
  }

  private static boolean isLicenseKey(String key) {
    return listContains(key, licenseKeys);
  }

  private static boolean isStandardKey(String key) {
    return listContains(key, standardKeys);
  }

  private static boolean isProKey(String key) {
    return listContains(key, proKeys);
  }

  private static boolean isEnterpriseKey(String key) {
    return listContains(key, enterpriseKeys);
  }

  private static boolean isCrossfireKey(String key) {
    return listContains(key, crossfireKeys);
  }

  private static boolean isTrialKey(String key) {
    return listContains(key, trialKeys);
  }

  /**
   * The database is exempt if its name is Crossfire in any letter case, or if its stored code is
   * in any fixed list. A null name or code just fails those checks. Check order does not matter,
   * since every match returns true.
   */
  public static boolean isExempt() throws ReportException2
  {
    String st = LicenseDao.getLicenseName();
    String key = LicenseDao.getLicenseCode();

    if ("Crossfire".equalsIgnoreCase(st)) {
      return true;
    }
    if (isLicenseKey(key)) {
      return true;
    }
    if (isEnterpriseKey(key)) {
      return true;
    }
    if (isStandardKey(key)) {
      return true;
    }
    if (isProKey(key)) {
      return true;
    }
    if (isTrialKey(key)) {
      return true;
    }
    if (isCrossfireKey(key)) {
      return true;
    }
    return false;
  }

  public static boolean isUnlicensed()
  throws MessageException, MessageException2, ReportException2
  {
    String st = LicenseDao.getLicenseName();
    String key = LicenseDao.getLicenseCode();

    // Exempt codes are never decoded, so a listed code counts as licensed even if it would not
    // decode.
    if (isExempt()) {
      return false;
    }

    // A decoding MessageException2 is passed to the caller here, unlike isLicenseExpired, which
    // treats it as expired.
    return !LicenseManager.isValidLicense(LicenseCodec.decodeLicenseCode(st, key));
  }

  /**
   * True when the stored code cannot be decoded, or when its decoded license is not supported by
   * this version. Shareware is never expired. Databases before 2.12 throw instead of answering.
   */
  public static boolean isLicenseExpired() throws MessageException, ReportException2, SingleValueItem {
    if (!DatabaseManager.isVersion212OrNewer()) {
      throw new SingleValueItem("Databases prior to version 2.12 of LandlordMax are no longer supported. Please contact LandlordMax support at support@rentalsoftware.example for further assistance.");
    }

    String st = LicenseDao.getLicenseName();
    String key = LicenseDao.getLicenseCode();
    String license;
    try {
      license = LicenseCodec.decodeLicenseCode(st, key);
    } catch (MessageException2 e) {
      return true;
    }
    if (LicenseManager.isShareware(license)) {
      return false;
    }

    return !LicenseManager.isVersionSupported(license);
  }

  /**
   * True when the version is less than one whole step above the licensed type, or when the code
   * cannot be decoded. Shareware is never below.
   */
  public static boolean isBelowThreshold(String version) throws MessageException, ReportException2, SingleValueItem {
    if (!DatabaseManager.isVersion212OrNewer()) {
      throw new SingleValueItem("Databases prior to version 2.12 of LandlordMax are no longer supported. Please contact LandlordMax support at support@rentalsoftware.example for further assistance.");
    }

    String st = LicenseDao.getLicenseName();
    String key = LicenseDao.getLicenseCode();

    String license = null;
    try {
      license = LicenseCodec.decodeLicenseCode(st, key);
    } catch (MessageException2 e) {
      return true;
    }

    if (LicenseManager.isShareware(license)) {
      return false;
    }

    // The license type must parse as a number, or NumberFormatException escapes.
    double threalt = Double.parseDouble(LicenseManager.getLicenseType(license));
    // the last character of the version string is dropped before parsing
    double thisveralt = Double.parseDouble(version.substring(0, version.length() - 1));

    // Example: version "3.5b" gives 3.5. With type "3.0" the gap of 0.5 is below 1.0, so the
    // result is true; with type "2.5" the gap is exactly 1.0, so it is false. An empty version
    // throws StringIndexOutOfBoundsException.
    return thisveralt - threalt < 1.0D;
  }

  public static String getStoredCode() throws DatabaseException {
    return LicenseDao.getLicenseCode();
  }

  /**
   * Decodes the stored code with the stored license name, the same pair the checks above read.
   */
  public static String getDerivedCode() throws MessageException2, DatabaseException {
    return LicenseCodec.decodeLicenseCode(LicenseDao.getLicenseName(), getStoredCode());
  }
}
