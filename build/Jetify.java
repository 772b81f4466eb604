/*
 * Builds one processor from the default Jetifier config, then for each path writes the rewritten
 * archive beside it with a .jetified suffix and moves that over the original.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * Turns each AAR named on the command line from the old support library to androidx, in place,
 * as an Android build's Jetifier does.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        for (String name : args) {
            File in = new File(name);
            // An exception from transform2 ends main before the move, so that input is left as it
            // was.
            File out = new File(name + ".jetified");
            processor.transform2(Set.of(new FileMapping(in, out)), true, false);
            Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
