/*
 * Reads /proc/cpuinfo once, during construction. It splits each line at its colon into a trimmed
 * key and value and stores the entry in a map by key. The string fields name keys that lines may
 * carry, and getSerial looks up the value stored under Serial.
 */
package com.valbetor.ourschildren;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

public class CpuInfoReader {

    HashMap<String, CpuInfoEntry> info;

    private final String cpuInfoPath = "/proc/cpuinfo";

    public final String processor = "Processor";
    public final String bogoMips = "BogoMIPS";
    public final String features = "Features";
    public final String cpuImplementer = "CPU implementer";
    public final String cpuArchitecture = "CPU architecture";
    public final String cpuVariant = "CPU variant";
    public final String cpuPart = "CPU part";
    public final String cpuRevision = "CPU revision";

    public final String hardware = "Hardware";
    public final String revision = "Revision";
    public final String serial = "Serial";

    public CpuInfoReader() {
        info = new HashMap<String, CpuInfoEntry>();
        load();
    }

    /**
     * A line must split into exactly two parts: "BogoMIPS : 38.40" gives key "BogoMIPS" and value
     * "38.40". A line with no colon or a second colon is rejected, and so is a line ending right
     * at its colon, because split drops trailing empty parts.
     */
    private CpuInfoEntry parseLine(String line) {
        String[] pair = line.split(":");

        if (pair == null || pair.length != 2
                || !(pair[0] != null && pair[1] != null)) {
            return null;
        }

        return new CpuInfoEntry(this, pair[0].trim(), pair[1].trim());
    }

    private void load() {

        try {
            FileReader reader = new FileReader(cpuInfoPath);
            BufferedReader bufferedReader = new BufferedReader(reader, 8192);

            String line;
            CpuInfoEntry entry;
            // A key that appears on several lines keeps only its last value, because put replaces
            // the earlier entry.
            while ((line = bufferedReader.readLine()) != null) {
                entry = parseLine(line);
                if (entry != null)
                    info.put(entry.getKey(), entry);
            }
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getSerial() {
        return info.get(serial).getValue();
    }
}
