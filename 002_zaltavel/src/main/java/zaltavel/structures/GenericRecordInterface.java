package zaltavel.structures;

// INterface information (to be stored in a table) - universal data type for system interfaces
public class GenericRecordInterface {
	
	//Interface_id, Device_id, Type, Speed, Status, MacAddress, IfIndex
	private long Id;
	private long DeviceId;
	private String Type;
	private String Speed;
	private String Status;
	private String MacAddress;
	private String IfIndex;
	
	/**
	 * Every field is set only here and there are no setters, so a record never changes after
	 * construction. Speed, status and ifIndex stay strings as given.
	 */
	public GenericRecordInterface(long Id, long DeviceId, String Type, String Speed,String Status, String MacAddress, String IfIndex) {
		this.Id = Id;
		this.DeviceId = DeviceId;
		this.Type = Type;
		this.Speed = Speed;
		this.Status = Status;
		this.MacAddress = MacAddress;
		this.IfIndex = IfIndex;
	}
	
	public long getDeviceId() {
		return DeviceId;
	}
	public String getIfIndex() {
		return IfIndex;
	}
	public long getInterfaceId() {
		return Id;
	}
	public String getInterfaceType() {
		return Type;
	}
	public String getMacAddress() {
		return MacAddress;
	}
	
	public String getSpeed() {
		return Speed;
	}

	public String getStatus() {
		return Status;
	}
}
