/*
 * Moves the four channel settings, the temperature unit, buffer size, refresh interval, log file
 * name and auto-export flag between a Parameters object and the static Swing widgets held by
 * JalteLinView. displayParameters pushes values into the widgets and resets the temperature slider
 * and min/max spinners to the range of the chosen unit. readParameters pulls the values back,
 * parsing and range-checking each channel in turn. Both use the fixed -40 to 100 Celsius range,
 * converted to Fahrenheit through celsiusToFahrenheit. readParameters returns null on success and
 * a message on failure, so callers must check its result before trusting the Parameters object.
 */
package jaltelin;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Static helpers that copy settings between a Parameters object and the static widgets of
 * JalteLinView, and convert temperatures.
 */
public class SysFunc
{
	/**
	 * Formats the current time with a pattern taken from StringHolder.strings; a new
	 * SimpleDateFormat is built on every call, so no formatter instance is shared between callers.
	 */
	public static final String currentTimestamp ()
	{
		return new SimpleDateFormat(StringHolder.strings.lookup(389)).format(new Date());
	}

	/**
	 * Copies every field of parameters into the widgets; because the widgets are static,
	 * JalteLinView must have created them before this runs. The names of channels 1 to 4 become
	 * tooltips on stateLabel4 down to stateLabel1, in that reversed order.
	 */
	public static final void displayParameters (final Parameters parameters)
	{
		JalteLinView.name1Field.setText(parameters.Name1);
		JalteLinView.lh1Field.setText(String.valueOf(parameters.LH1));
		JalteLinView.hh1Field.setText(String.valueOf(parameters.HH1));
		JalteLinView.lt1Field.setText(String.valueOf(parameters.LT1));
		JalteLinView.ht1Field.setText(String.valueOf(parameters.HT1));
		// JComboBox.setSelectedIndex throws IllegalArgumentException for an index below -1 or past
		// the last item, so mode1 to mode4 must fit their boxes.
		JalteLinView.mode1Box.setSelectedIndex(parameters.mode1);
		JalteLinView.stateLabel4.setToolTipText(parameters.Name1);
		JalteLinView.name2Field.setText(parameters.Name2);
		JalteLinView.lh2Field.setText(String.valueOf(parameters.LH2));
		JalteLinView.hh2Field.setText(String.valueOf(parameters.HH2));
		JalteLinView.lt2Field.setText(String.valueOf(parameters.LT2));
		JalteLinView.ht2Field.setText(String.valueOf(parameters.HT2));
		JalteLinView.mode2Box.setSelectedIndex(parameters.mode2);
		JalteLinView.stateLabel3.setToolTipText(parameters.Name2);
		JalteLinView.name3Field.setText(parameters.Name3);
		JalteLinView.lh3Field.setText(String.valueOf(parameters.LH3));
		JalteLinView.hh3Field.setText(String.valueOf(parameters.HH3));
		JalteLinView.lt3Field.setText(String.valueOf(parameters.LT3));
		JalteLinView.ht3Field.setText(String.valueOf(parameters.HT3));
		JalteLinView.mode3Box.setSelectedIndex(parameters.mode3);
		JalteLinView.stateLabel2.setToolTipText(parameters.Name3);
		JalteLinView.name4Field.setText(parameters.Name4);
		JalteLinView.lh4Field.setText(String.valueOf(parameters.LH4));
		JalteLinView.hh4Field.setText(String.valueOf(parameters.HH4));
		JalteLinView.lt4Field.setText(String.valueOf(parameters.LT4));
		JalteLinView.ht4Field.setText(String.valueOf(parameters.HT4));
		JalteLinView.mode4Box.setSelectedIndex(parameters.mode4);
		JalteLinView.stateLabel1.setToolTipText(parameters.Name4);

		// Celsius: the slider spans -40 to 100, starts at 0 and is labelled every 20 degrees, and
		// the spinners get the same bounds. A tempunits value other than 1 or 2 leaves the radios,
		// slider and spinners as they were.
		if (parameters.tempunits == 1)
		{
			JalteLinView.celsiusRadio.setSelected(true);
			JalteLinView.temperatureSlider.setMinimum
				(
					-40
				);
			JalteLinView.temperatureSlider.setMaximum
				(
					100
				);
			JalteLinView.temperatureSlider.setValue
				(
					0
				);
			JalteLinView.temperatureSlider.setLabelTable
				(
					JalteLinView.temperatureSlider.createStandardLabels(20)
				);
			JalteLinView.maxTempSpinner.setValue
				(
					100
				);
			JalteLinView.minTempSpinner.setValue
				(
					-40
				);
		}

		// Fahrenheit: the same physical range converted, -40 to 212, starting at 32 (0 °C). The
		// label step of 36 is 20 Celsius degrees times 9/5, so labels fall on the same
		// temperatures as in Celsius, for example -4 °F matches -20 °C.
		if (parameters.tempunits == 2)
		{
			JalteLinView.fahrenheitRadio.setSelected(true);
			JalteLinView.temperatureSlider.setMinimum
				(
					(int)celsiusToFahrenheit
						(
							-40
						)
				);
			JalteLinView.temperatureSlider.setMaximum
				(
					(int)celsiusToFahrenheit
						(
							100
						)
				);
			JalteLinView.temperatureSlider.setValue
				(
					32
				);
			JalteLinView.temperatureSlider.setLabelTable
				(
					JalteLinView.temperatureSlider.createStandardLabels(36)
				);
			// These spinner values are floats (212.0 and -40.0), while the Celsius branch passes
			// integers.
			JalteLinView.maxTempSpinner.setValue
				(
					celsiusToFahrenheit
						(
							100
						)
				);
			JalteLinView.minTempSpinner.setValue
				(
					celsiusToFahrenheit
						(
							-40
						)
				);
		}

		JalteLinView.bufferSizeSpinner.setValue
			(
				parameters.BufferSize
			);
		JalteLinView.intervalSpinner.setValue
			(
				parameters.RefreshTime
			);
		// new File throws NullPointerException on a null name, so FileName must be set before this
		// call.
		JalteLinView.logFileChooser.setSelectedFile
			(
				new File(parameters.FileName)
			);
		JalteLinView.fileNameField.setText
			(
				parameters.FileName
			);
		JalteLinView.autoExportBox.setSelected
			(
				parameters.autoexport
			);
	}

	/**
	 * Standard conversion F = C × 9/5 + 32 in float arithmetic; -40 maps to -40 and 100 maps to
	 * 212, the two limits used throughout this class.
	 */
	public static final float celsiusToFahrenheit
		(
			final float  c // in celsius
		)
	{
		return (c * 9 / 5) + 32;
	}

	/**
	 * Reads the widgets back into parameters and validates them, returning null when every value
	 * is valid or the first error message otherwise. Fields are written as they are read, so on an
	 * error the unit, any earlier channels and the failing channel's parsed values are already
	 * stored in parameters; callers that need the old values must keep a copy.
	 */
	public static final String readParameters (final Parameters parameters)
	{
		// Limits are held as strings for the error text: the Celsius limits give "-40" and "100",
		// while the Fahrenheit float values give "-40.0" and "212.0".
		final String minCelsius     = String.valueOf(-40);
		final String maxCelsius     = String.valueOf(100);
		final String minFahrenheit     = String.valueOf(celsiusToFahrenheit(-40));
		final String maxFahrenheit     = String.valueOf(celsiusToFahrenheit(100));
		// The largest hysteresis allowed is a quarter of the range in each unit: 140 / 4 = 35 °C
		// and (212 - (-40)) / 4 = 63 °F, which is the same 35 degrees converted.
		final int maxSpreadCelsius    = 35;
		final int maxSpreadFahrenheit    = (int)((celsiusToFahrenheit(100) - celsiusToFahrenheit(-40)) / 4);

		// If neither radio is selected, tempunits keeps its previous value; the checks below treat
		// any value other than 1 as Fahrenheit.
		if (JalteLinView.celsiusRadio.isSelected()) {parameters.tempunits = 1;}
		if (JalteLinView.fahrenheitRadio.isSelected()) {parameters.tempunits = 2;}

		parameters.Name1 = JalteLinView.name1Field.getText();
		// Any parse failure, including empty or null text, returns that field's own message at
		// once, leaving later fields unread.
		try {parameters.LH1 = Float.parseFloat(JalteLinView.lh1Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6111);}
		try {parameters.HH1 = Float.parseFloat(JalteLinView.hh1Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6123);}
		try {parameters.LT1 = Float.parseFloat(JalteLinView.lt1Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6135);}
		try {parameters.HT1 = Float.parseFloat(JalteLinView.ht1Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6147);}
		parameters.mode1 = JalteLinView.mode1Box.getSelectedIndex();
		if (parameters.tempunits == 1)
		{
			// A channel passes only if both set points lie in the unit's range and both hysteresis
			// values lie between 0 and the maximum spread. The bands HT-HH and LT+LH must also not
			// touch, and HT+HH and LT-LH must stay strictly inside the range. Celsius example: LT
			// 20, LH 2, HT 25, HH 2 gives 23 > 22, 27 < 100 and 18 > -40, so it passes; with HT 23
			// the bands give 21 > 22, which fails. NaN fails every comparison and is therefore
			// rejected.
			if (!((parameters.LT1 >= -40)   && (parameters.LT1 <= 100))   ||
				!((parameters.HT1 >= -40)   && (parameters.HT1 <= 100))   ||
				!((parameters.LH1 >= 0)     && (parameters.LH1 <= maxSpreadCelsius)) ||
				!((parameters.HH1 >= 0)     && (parameters.HH1 <= maxSpreadCelsius)) ||
				!((parameters.HT1 - parameters.HH1 > parameters.LT1 + parameters.LH1)) ||
				!((parameters.HT1 + parameters.HH1 < 100)) ||
				!((parameters.LT1 - parameters.LH1 > -40)))
			{
				// Builds the message by interleaving text from StringHolder with the limits in the
				// order max, min, spread, spread, min, max, min, max; channels 2 to 4 use their
				// own keys in the same pattern.
				return StringHolder.strings.lookup(6159) + maxCelsius +
					 StringHolder.strings.lookup(6217) + minCelsius +
					 StringHolder.strings.lookup(6229) + maxSpreadCelsius +
					 StringHolder.strings.lookup(6237) + maxSpreadCelsius +
					 StringHolder.strings.lookup(6245) + minCelsius +
					 StringHolder.strings.lookup(6247) + maxCelsius +
					 StringHolder.strings.lookup(6245) + minCelsius +
					 StringHolder.strings.lookup(6253) + maxCelsius;
			}
		}
		else
		{
			// Applies the same seven conditions with Fahrenheit bounds -40 and 212 and a spread of
			// 63.
			if (!((parameters.LT1 >= celsiusToFahrenheit(-40))   && (parameters.LT1 <= celsiusToFahrenheit(100)))   ||
				!((parameters.HT1 >= celsiusToFahrenheit(-40))   && (parameters.HT1 <= celsiusToFahrenheit(100)))   ||
				!((parameters.LH1 >= 0)     && (parameters.LH1 <= maxSpreadFahrenheit)) ||
				!((parameters.HH1 >= 0)     && (parameters.HH1 <= maxSpreadFahrenheit)) ||
				!((parameters.HT1 - parameters.HH1 > parameters.LT1 + parameters.LH1)) ||
				!((parameters.HT1 + parameters.HH1 < celsiusToFahrenheit(100))) ||
				!((parameters.LT1 - parameters.LH1 > celsiusToFahrenheit(-40))))
			{
				// The Fahrenheit message shows the float limits "212.0" and "-40.0" and the
				// integer spread 63.
				return StringHolder.strings.lookup(6159) + maxFahrenheit +
					 StringHolder.strings.lookup(6217) + minFahrenheit +
					 StringHolder.strings.lookup(6229) + maxSpreadFahrenheit +
					 StringHolder.strings.lookup(6237) + maxSpreadFahrenheit +
					 StringHolder.strings.lookup(6245) + minFahrenheit +
					 StringHolder.strings.lookup(6247) + maxFahrenheit +
					 StringHolder.strings.lookup(6245) + minFahrenheit +
					 StringHolder.strings.lookup(6253) + maxFahrenheit;
			}
		}

		// Channels 2, 3 and 4 repeat the channel 1 steps, changing only the fields, widgets and
		// message keys, so any change to one channel's rules must be copied to the others.
		parameters.Name2 = JalteLinView.name2Field.getText();
		try {parameters.LH2 = Float.parseFloat(JalteLinView.lh2Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6259);}
		try {parameters.HH2 = Float.parseFloat(JalteLinView.hh2Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6271);}
		try {parameters.LT2 = Float.parseFloat(JalteLinView.lt2Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6283);}
		try {parameters.HT2 = Float.parseFloat(JalteLinView.ht2Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6295);}
		parameters.mode2 = JalteLinView.mode2Box.getSelectedIndex();
		// The unit branch is chosen again per channel from the tempunits value set above.
		if (parameters.tempunits == 1)
		{
			if (!((parameters.LT2 >= -40)   && (parameters.LT2 <= 100))   ||
				!((parameters.HT2 >= -40)   && (parameters.HT2 <= 100))   ||
				!((parameters.LH2 >= 0)     && (parameters.LH2 <= maxSpreadCelsius)) ||
				!((parameters.HH2 >= 0)     && (parameters.HH2 <= maxSpreadCelsius)) ||
				!((parameters.HT2 - parameters.HH2 > parameters.LT2 + parameters.LH2)) ||
				!((parameters.HT2 + parameters.HH2 < 100)) ||
				!((parameters.LT2 - parameters.LH2 > -40)))
			{
				return StringHolder.strings.lookup(6307) + maxCelsius +
					 StringHolder.strings.lookup(6365) + minCelsius +
					 StringHolder.strings.lookup(6377) + maxSpreadCelsius +
					 StringHolder.strings.lookup(6385) + maxSpreadCelsius +
					 StringHolder.strings.lookup(6245) + minCelsius +
					 StringHolder.strings.lookup(6393) + maxCelsius +
					 StringHolder.strings.lookup(6245) + minCelsius +
					 StringHolder.strings.lookup(6399) + maxCelsius;
			}
		}
		else
		{
			if (!((parameters.LT2 >= celsiusToFahrenheit(-40))   && (parameters.LT2 <= celsiusToFahrenheit(100)))   ||
				!((parameters.HT2 >= celsiusToFahrenheit(-40))   && (parameters.HT2 <= celsiusToFahrenheit(100)))   ||
				!((parameters.LH2 >= 0)     && (parameters.LH2 <= maxSpreadFahrenheit)) ||
				!((parameters.HH2 >= 0)     && (parameters.HH2 <= maxSpreadFahrenheit)) ||
				!((parameters.HT2 - parameters.HH2 > parameters.LT2 + parameters.LH2)) ||
				!((parameters.HT2 + parameters.HH2 < celsiusToFahrenheit(100))) ||
				!((parameters.LT2 - parameters.LH2 > celsiusToFahrenheit(-40))))
			{
				return StringHolder.strings.lookup(6307) + maxFahrenheit +
					 StringHolder.strings.lookup(6365) + minFahrenheit +
					 StringHolder.strings.lookup(6377) + maxSpreadFahrenheit +
					 StringHolder.strings.lookup(6385) + maxSpreadFahrenheit +
					 StringHolder.strings.lookup(6245) + minFahrenheit +
					 StringHolder.strings.lookup(6393) + maxFahrenheit +
					 StringHolder.strings.lookup(6245) + minFahrenheit +
					 StringHolder.strings.lookup(6399) + maxFahrenheit;
			}
		}

		parameters.Name3 = JalteLinView.name3Field.getText();
		try {parameters.LH3 = Float.parseFloat(JalteLinView.lh3Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6405);}
		try {parameters.HH3 = Float.parseFloat(JalteLinView.hh3Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6417);}
		try {parameters.LT3 = Float.parseFloat(JalteLinView.lt3Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6429);}
		try {parameters.HT3 = Float.parseFloat(JalteLinView.ht3Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6441);}
		parameters.mode3 = JalteLinView.mode3Box.getSelectedIndex();
		if (parameters.tempunits == 1)
		{
			if (!((parameters.LT3 >= -40)   && (parameters.LT3 <= 100))   ||
				!((parameters.HT3 >= -40)   && (parameters.HT3 <= 100))   ||
				!((parameters.LH3 >= 0)     && (parameters.LH3 <= maxSpreadCelsius)) ||
				!((parameters.HH3 >= 0)     && (parameters.HH3 <= maxSpreadCelsius)) ||
				!((parameters.HT3 - parameters.HH3 > parameters.LT3 + parameters.LH3)) ||
				!((parameters.HT3 + parameters.HH3 < 100)) ||
				!((parameters.LT3 - parameters.LH3 > -40)))
			{
				return StringHolder.strings.lookup(6453) + maxCelsius +
					 StringHolder.strings.lookup(6511) + minCelsius +
					 StringHolder.strings.lookup(6523) + maxSpreadCelsius +
					 StringHolder.strings.lookup(6531) + maxSpreadCelsius +
					 StringHolder.strings.lookup(6245) + minCelsius +
					 StringHolder.strings.lookup(6539) + maxCelsius +
					 StringHolder.strings.lookup(6245) + minCelsius +
					 StringHolder.strings.lookup(6545) + maxCelsius;
			}
		}
		else
		{
			if (!((parameters.LT3 >= celsiusToFahrenheit(-40))   && (parameters.LT3 <= celsiusToFahrenheit(100)))   ||
				!((parameters.HT3 >= celsiusToFahrenheit(-40))   && (parameters.HT3 <= celsiusToFahrenheit(100)))   ||
				!((parameters.LH3 >= 0)     && (parameters.LH3 <= maxSpreadFahrenheit)) ||
				!((parameters.HH3 >= 0)     && (parameters.HH3 <= maxSpreadFahrenheit)) ||
				!((parameters.HT3 - parameters.HH3 > parameters.LT3 + parameters.LH3)) ||
				!((parameters.HT3 + parameters.HH3 < celsiusToFahrenheit(100))) ||
				!((parameters.LT3 - parameters.LH3 > celsiusToFahrenheit(-40))))
			{
				return StringHolder.strings.lookup(6453) + maxFahrenheit +
					 StringHolder.strings.lookup(6511) + minFahrenheit +
					 StringHolder.strings.lookup(6523) + maxSpreadFahrenheit +
					 StringHolder.strings.lookup(6531) + maxSpreadFahrenheit +
					 StringHolder.strings.lookup(6245) + minFahrenheit +
					 StringHolder.strings.lookup(6539) + maxFahrenheit +
					 StringHolder.strings.lookup(6245) + minFahrenheit +
					 StringHolder.strings.lookup(6545) + maxFahrenheit;
			}
		}

		parameters.Name4 = JalteLinView.name4Field.getText();
		try {parameters.LH4 = Float.parseFloat(JalteLinView.lh4Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6551);}
		try {parameters.HH4 = Float.parseFloat(JalteLinView.hh4Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6563);}
		try {parameters.LT4 = Float.parseFloat(JalteLinView.lt4Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6575);}
		try {parameters.HT4 = Float.parseFloat(JalteLinView.ht4Field.getText());} catch(Exception e) {return StringHolder.strings.lookup(6587);}
		parameters.mode4 = JalteLinView.mode4Box.getSelectedIndex();
		if (parameters.tempunits == 1)
		{
			if (!((parameters.LT4 >= -40)   && (parameters.LT4 <= 100))   ||
				!((parameters.HT4 >= -40)   && (parameters.HT4 <= 100))   ||
				!((parameters.LH4 >= 0)     && (parameters.LH4 <= maxSpreadCelsius)) ||
				!((parameters.HH4 >= 0)     && (parameters.HH4 <= maxSpreadCelsius)) ||
				!((parameters.HT4 - parameters.HH4 > parameters.LT4 + parameters.LH4)) ||
				!((parameters.HT4 + parameters.HH4 < 100)) ||
				!((parameters.LT4 - parameters.LH4 > -40)))
			{
				return StringHolder.strings.lookup(6599) + maxCelsius +
					 StringHolder.strings.lookup(6657) + minCelsius +
					 StringHolder.strings.lookup(6669) + maxSpreadCelsius +
					 StringHolder.strings.lookup(6677) + maxSpreadCelsius +
					 StringHolder.strings.lookup(6245) + minCelsius +
					 StringHolder.strings.lookup(6685) + maxCelsius +
					 StringHolder.strings.lookup(6245) + minCelsius +
					 StringHolder.strings.lookup(6691) + maxCelsius;
			}
		}
		else
		{
			if (!((parameters.LT4 >= celsiusToFahrenheit(-40))   && (parameters.LT4 <= celsiusToFahrenheit(100)))   ||
				!((parameters.HT4 >= celsiusToFahrenheit(-40))   && (parameters.HT4 <= celsiusToFahrenheit(100)))   ||
				!((parameters.LH4 >= 0)     && (parameters.LH4 <= maxSpreadFahrenheit)) ||
				!((parameters.HH4 >= 0)     && (parameters.HH4 <= maxSpreadFahrenheit)) ||
				!((parameters.HT4 - parameters.HH4 > parameters.LT4 + parameters.LH4)) ||
				!((parameters.HT4 + parameters.HH4 < celsiusToFahrenheit(100))) ||
				!((parameters.LT4 - parameters.LH4 > celsiusToFahrenheit(-40))))
			{
				return StringHolder.strings.lookup(6599) + maxFahrenheit +
					 StringHolder.strings.lookup(6657) + minFahrenheit +
					 StringHolder.strings.lookup(6669) + maxSpreadFahrenheit +
					 StringHolder.strings.lookup(6677) + maxSpreadFahrenheit +
					 StringHolder.strings.lookup(6245) + minFahrenheit +
					 StringHolder.strings.lookup(6685) + maxFahrenheit +
					 StringHolder.strings.lookup(6245) + minFahrenheit +
					 StringHolder.strings.lookup(6691) + maxFahrenheit;
			}
		}

		// Spinner values go through toString and Integer.parseInt, so a value whose text is not a
		// plain integer, such as "5.0", returns the error message.
		try {parameters.RefreshTime = Integer.parseInt(JalteLinView.intervalSpinner.getValue().toString());} catch(Exception e) {return StringHolder.strings.lookup(6697);}
		try {parameters.BufferSize = Integer.parseInt(JalteLinView.bufferSizeSpinner.getValue().toString());} catch(Exception e) {return StringHolder.strings.lookup(6718);}
		// A negative buffer size is rejected after parsing; zero is accepted.
		if (parameters.BufferSize < 0) {return StringHolder.strings.lookup(6738);}

		// The file name and auto-export flag are stored without checks, and reaching this point
		// means every earlier field passed.
		parameters.FileName = JalteLinView.fileNameField.getText();
		parameters.autoexport = JalteLinView.autoExportBox.isSelected();

		// null signals success; any non-null return is an error message for the caller to show.
		return null;
	}
}
